/*
 * Maps a day-of-week number to one of exactly seven caller-supplied labels. The constructor
 * rejects a null array or one of the wrong length.
 */
package com.zenvonix.rf.ui.calendar.formatters;

/**
 * 周名称格式化类
 */
public class ArrayWeekdayFormatter implements WeekdayFormatter {

    private final CharSequence[] labels;

    public ArrayWeekdayFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Cannot be null");
        } else if(labels.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        } else {
            this.labels = labels;
        }
    }

    @Override
    public CharSequence format(final int dayOfWeek) {
        // Index is 1-based, as with java.util.Calendar where SUNDAY is 1: 1 gives labels[0] and 7
        // gives labels[6]. Any value outside 1..7 throws ArrayIndexOutOfBoundsException.
        return this.labels[dayOfWeek - 1];
    }
}
