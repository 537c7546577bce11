/*
 * Reads the current date from a fresh Calendar in the default time zone on each call; getMonth
 * adds 1 because Calendar.MONTH counts from 0.
 */
package com.zenvonix.skintouch.ui.common.widget.Calendar;

import java.util.Calendar;

/**
 * Today's year, month (from 1) and day.
 */
public final class CalendarDateUtil {

    private CalendarDateUtil() {
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
