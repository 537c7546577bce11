package com.zenvonix.skintouch.ui.common.widget.Calendar;

/**
 * A day of the calendar; month counts from 1.
 */
public class CalendarDay {
    public final int year;
    public final int month;
    public final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
