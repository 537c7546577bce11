/*
 * An immutable calendar day that is built from a Calendar or a Date using the calendar from
 * CalendarUtils and turned back with copyTo. Order, equality and hash all come from one packed
 * integer.
 */
package com.zenvonix.rf.ui.calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * One day of the calendar: year, zero-based month (as in Calendar.MONTH) and day of month.
 */
public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    /**
     * Values are not checked, and month is zero-based.
     */
    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(CalendarUtils.getCalendar());
    }

    public static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static CalendarDay from(Date date) {
        Calendar calendar = CalendarUtils.getCalendar();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public Date getDate() {
        Calendar calendar = CalendarUtils.getCalendar();
        copyTo(calendar);
        return calendar.getTime();
    }

    /**
     * Sets the calendar to the start of this day.
     */
    public void copyTo(Calendar calendar) {
        // clear() resets the time fields as well, so getDate gives midnight of this day.
        calendar.clear();
        calendar.set(year, month, day);
    }

    public boolean isBefore(CalendarDay other) {
        return compareTo(other) < 0;
    }

    public boolean isAfter(CalendarDay other) {
        return compareTo(other) > 0;
    }

    private int compareTo(CalendarDay other) {
        // Packs each day as (year * 12 + month) * 32 + day. Months are 0 to 11 and days are at
        // most 31, so the packed values keep calendar order. For example, 2024/0/31 packs to
        // 777247 and 2024/1/1 packs to 777249, and the difference is -2, which means before.
        return (year * 12 + month) * 32 + day - ((other.year * 12 + other.month) * 32 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        // Uses the same packed value as compareTo, so equal days get equal hashes.
        return (year * 12 + month) * 32 + day;
    }
}
