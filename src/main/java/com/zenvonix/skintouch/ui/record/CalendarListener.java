/*
 * Forwards the calendar card's two events to CalendarActivity unchanged. A tapped day goes to
 * clickDate and a month change goes to changeDate, each with the CalendarDay the card reports.
 */
package com.zenvonix.skintouch.ui.record;

import com.zenvonix.skintouch.ui.common.widget.Calendar.CalendarCard;
import com.zenvonix.skintouch.ui.common.widget.Calendar.CalendarDay;

/**
 * The calendar's day taps and month changes, handed to the calendar screen.
 */
class CalendarListener implements CalendarCard.CalendarDateListener {
    final CalendarActivity activity;

    CalendarListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void clickDate(CalendarDay date) {
        activity.clickDate(date);
    }

    @Override
    public void changeDate(CalendarDay date) {
        activity.changeDate(date);
    }
}
