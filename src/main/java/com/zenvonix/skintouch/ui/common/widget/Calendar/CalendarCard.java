/*
 * Builds a month grid in code. showMonth clears the old rows and lays out whole weeks of
 * equal-width TextViews, leaving cells blank before the first day and after the last. Each real
 * day gets a click listener that sends a CalendarDay to the listener; changeDate is never called
 * from this class.
 */
package com.zenvonix.skintouch.ui.common.widget.Calendar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * One month as rows of weeks, Sunday first; a tap on a day tells the listener.
 */
public class CalendarCard extends LinearLayout {

    public interface CalendarDateListener {
        void clickDate(CalendarDay date);

        void changeDate(CalendarDay date);
    }

    private CalendarDateListener listener;

    public CalendarCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setCalendarDateListener(CalendarDateListener listener) {
        this.listener = listener;
    }

    /** Shows a month; month counts from 1. */
    public void showMonth(final int year, final int month) {
        removeAllViews();
        Calendar calendar = Calendar.getInstance();
        // Calendar months count from 0, hence month - 1; the date is set to day 1 so its weekday
        // can be read.
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this is the number of blank cells before day 1, from 0
        // to 6.
        int firstWeekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        // Cells are rounded up to full weeks: a 31-day month starting on Friday (5 blanks) needs
        // (5 + 31 + 6) / 7 * 7 = 42 cells, which is six rows.
        for (int cell = 0; cell < (firstWeekday + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                addView(week);
            }
            TextView dayView = new TextView(getContext());
            dayView.setGravity(Gravity.CENTER);
            week.addView(dayView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            final int day = cell - firstWeekday + 1;
            if (day >= 1 && day <= days) {
                dayView.setText(String.valueOf(day));
                dayView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.clickDate(new CalendarDay(year, month, day));
                        }
                    }
                });
            }
        }
    }
}
