/*
 * Turns a CalendarDay into its day-of-month number. The pattern d adds no leading zero, so the
 * fifth day gives 5, not 05.
 */
package com.zenvonix.rf.ui.calendar.formatters;

import com.zenvonix.rf.ui.calendar.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 月天数格式化类
 */
public class DayOfMonthFormatter implements DayFormatter {

    /**
     * The locale is fixed when the formatter is created; later changes to the default locale are
     * not picked up.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());

    @Override
    public String format(CalendarDay day) {
        return dateFormat.format(day.getDate());
    }
}
