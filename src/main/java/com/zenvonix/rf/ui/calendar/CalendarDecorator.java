package com.zenvonix.rf.ui.calendar;

/**
 * Marks days of the calendar: for each day shouldDecorate is asked first, then a decorated day
 * gets updateLayers and decorate on the same facade.
 */
public interface CalendarDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);

    void updateLayers(DayViewFacade view);
}
