/*
 * Formats a CalendarDay's date for a title. By default it uses the pattern yyyy/MM/dd in the
 * default locale; a caller can pass any DateFormat instead.
 */
package com.zenvonix.rf.ui.calendar.formatters;

import com.zenvonix.rf.ui.calendar.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期格式化类
 */
public class DateFormatter implements TitleFormatter {

    private final DateFormat dateFormat;

    public DateFormatter() {
        dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    }

    /**
     * The given format is stored as is. A null format is accepted here and fails only when format
     * is called.
     */
    public DateFormatter(DateFormat format) {
        this.dateFormat = format;
    }

    @Override
    public CharSequence format(CalendarDay calendarDay) {
        return dateFormat.format(calendarDay.getDate());
    }

}
