/*
 * Builds a title from a caller-supplied month label followed by the day number. The array must
 * have at least 12 entries; longer arrays are accepted.
 */
package com.zenvonix.rf.ui.calendar.formatters;

import android.text.SpannableStringBuilder;

import com.zenvonix.rf.ui.calendar.CalendarDay;

/**
 * 月份标签格式化类
 */
public class MonthLabelFormatter implements TitleFormatter {

    private final CharSequence[] labels;

    public MonthLabelFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        } else if(labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        } else {
            this.labels = labels;
        }
    }

    @Override
    public CharSequence format(CalendarDay day) {
        // labels is indexed directly by day.getMonth(). For example, getMonth() 2 and getDay() 9
        // give labels[2] followed by " 9". A month outside the array's range throws
        // ArrayIndexOutOfBoundsException.
        return new SpannableStringBuilder()
                .append(labels[day.getMonth()])
                .append(" ")
                .append(String.valueOf(day.getDay()));
    }
}
