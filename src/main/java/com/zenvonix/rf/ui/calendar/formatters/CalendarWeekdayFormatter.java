/*
 * Names a weekday by setting DAY_OF_WEEK on a Calendar it holds and returning the short display
 * name in the current default locale.
 */
package com.zenvonix.rf.ui.calendar.formatters;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日历星期日格式化类
 */
public class CalendarWeekdayFormatter implements WeekdayFormatter {

    private final Calendar calendar;

    public CalendarWeekdayFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public CharSequence format(int dayOfWeek) {
        // Changes the held calendar, so each call alters the Calendar object given to the
        // constructor.
        this.calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }
}
