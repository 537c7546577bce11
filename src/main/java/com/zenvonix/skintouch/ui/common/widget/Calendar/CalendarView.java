/*
 * Builds a header of previous and next buttons around a year-month title, with a CalendarCard
 * below it. The year and month fields hold the month on show. moveMonth steps them, redraws
 * through show, then calls changeDate. setCalendarListener hands the same listener to the card, so
 * day taps reach it too.
 */
package com.zenvonix.skintouch.ui.common.widget.Calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A month calendar with previous and next buttons, starting on this month. Moving to another
 * month tells the listener (changeDate with the month's first day); a tap on a day, clickDate.
 */
public class CalendarView extends LinearLayout {
    private final TextView title;
    private final CalendarCard card;
    private CalendarCard.CalendarDateListener listener;
    /**
     * Field initialisers run before the constructor body, so the show() call there already sees
     * today's year and month.
     */
    private int year = CalendarDateUtil.getYear();
    private int month = CalendarDateUtil.getMonth();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        Button previous = new Button(context);
        previous.setText("<");
        Button next = new Button(context);
        next.setText(">");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);
        card = new CalendarCard(context);
        addView(card);
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(-1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveMonth(1);
            }
        });
        show();
    }

    public void setCalendarListener(CalendarCard.CalendarDateListener listener) {
        this.listener = listener;
        card.setCalendarDateListener(listener);
    }

    /**
     * Only one step of wrap is handled, which covers the -1 and 1 the buttons pass. Month 1 with
     * -1 becomes 12 of the previous year; month 12 with 1 becomes 1 of the next.
     */
    void moveMonth(int delta) {
        month += delta;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        show();
        if (listener != null) {
            listener.changeDate(new CalendarDay(year, month, 1));
        }
    }

    private void show() {
        // The month is not zero-padded, so month 3 shows as the year followed by "-3".
        title.setText(year + "-" + month);
        card.showMonth(year, month);
    }
}
