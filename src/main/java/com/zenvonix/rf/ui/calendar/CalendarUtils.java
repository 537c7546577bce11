package com.zenvonix.rf.ui.calendar;

import java.util.Calendar;

/**
 * Calendar helpers of the month calendar.
 */
public class CalendarUtils {

    /**
     * A calendar set to the start of today.
     */
    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
