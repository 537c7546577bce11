/*
 * Checks the records calendar in two ways. A CalendarCard shows one month, and the test reads it
 * cell by cell through its week rows. A CalendarView is paged month by month. In both cases a
 * recording listener logs each click and change into the shared events list. JUnit makes a new
 * instance for each test, so each test's indices start at zero.
 */
package com.zenvonix.skintouch.ui.common.widget.Calendar;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The records calendar: months in weeks from Sunday, paging across years, taps on days. */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {
    /**
     * Each callback appends one line here in the form "click Y-M-D" or "change Y-M-D". Months come
     * out 1-based: showMonth(2024, 2) yields "2024-2-15".
     */
    private final List<String> events = new ArrayList<>();

    /**
     * The card's children are week rows, and each row's children are seven weekday cells with
     * Sunday at index 0; the casts fail if that nesting changes.
     */
    private static TextView cell(CalendarCard card, int week, int weekday) {
        return (TextView) ((ViewGroup) card.getChildAt(week)).getChildAt(weekday);
    }

    private CalendarCard.CalendarDateListener recorder() {
        return new CalendarCard.CalendarDateListener() {
            @Override
            public void clickDate(CalendarDay date) {
                events.add("click " + date.year + "-" + date.month + "-" + date.day);
            }

            @Override
            public void changeDate(CalendarDay date) {
                events.add("change " + date.year + "-" + date.month + "-" + date.day);
            }
        };
    }

    @Test
    public void aMonthStartsOnItsWeekdayAndATapGivesTheDay() {
        CalendarCard card = new CalendarCard(RuntimeEnvironment.getApplication());
        card.setCalendarDateListener(recorder());
        card.showMonth(2024, 2); // 1 February 2024 is a Thursday; 29 days
        // With a Thursday start, week 0 holds days 1–3. Weeks 1–3 hold 4–10, 11–17 and 18–24, and
        // week 4 holds 25–29, putting the 29th in column 4.
        assertEquals(5, card.getChildCount());
        assertEquals("", cell(card, 0, 3).getText().toString());
        assertEquals("1", cell(card, 0, 4).getText().toString());
        assertEquals("29", cell(card, 4, 4).getText().toString());
        // The last week keeps all seven cells even though only five of them hold days.
        assertEquals(7, ((ViewGroup) card.getChildAt(4)).getChildCount());
        // Week 2 starts on Sunday the 11th, so column 4 is the 15th.
        cell(card, 2, 4).performClick();
        assertEquals("click 2024-2-15", events.get(0));
        cell(card, 0, 0).performClick(); // an empty cell before the 1st
        assertEquals(1, events.size());
    }

    @Test
    public void pagingPastDecemberGoesToJanuaryOfTheNextYear() {
        CalendarView view = new CalendarView(RuntimeEnvironment.getApplication(), null);
        view.setCalendarListener(recorder());
        // This counts the forward steps to January of next year. From October (10), for example,
        // that is 12 − 10 + 1 = 3 moves: November, December, January.
        int months = 12 - CalendarDateUtil.getMonth() + 1;
        for (int i = 0; i < months; i++) view.moveMonth(1);
        // Each change reports day 1 of the new month, and the year has rolled over by one.
        assertEquals("change " + (CalendarDateUtil.getYear() + 1) + "-1-1", events.get(events.size() - 1));
        // One step back from January crosses the year boundary the other way, to December.
        view.moveMonth(-1);
        assertEquals("change " + CalendarDateUtil.getYear() + "-12-1", events.get(events.size() - 1));
    }
}
