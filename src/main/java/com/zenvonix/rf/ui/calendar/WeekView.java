/*
 * A calendar page that lays out a fixed grid of six rows of seven days, starting from the page's
 * first view day, which is also its upper-left day.
 */
package com.zenvonix.rf.ui.calendar;

import android.annotation.SuppressLint;

import java.util.Calendar;
import java.util.Collection;

@SuppressLint("ViewConstructor")
class WeekView extends CalendarPage {

    public WeekView(MaterialCalendarView calendarView, CalendarDay firstViewDay, int firstDayOfWeek) {
        super(calendarView, firstViewDay, firstDayOfWeek);
    }

    @Override
    protected boolean isInSameMonth(CalendarDay day) {
        // Only the month field is compared, so the year plays no part here.
        return day.getMonth() == getFirstViewDay().getMonth();
    }

    @Override
    protected void addDayViews(Collection<DayView> dayViews, Calendar calendar) {

        // Six rows of seven calls to addDay, 42 in all, each with the same calendar.
        for (int y = 0; y < 6; y++) {
            for (int x = 0; x < 7; x++) {
                addDay(dayViews, calendar);
            }
        }

    }

    /**
     * @return the upper left most day overall
     */
    public CalendarDay getStartDay() {
        return getFirstViewDay();
    }

    @Override
    protected int getRows() {
        return 7;
    }
}
