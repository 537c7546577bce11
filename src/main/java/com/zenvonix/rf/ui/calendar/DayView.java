package com.zenvonix.rf.ui.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

import com.zenvonix.rf.ui.calendar.formatters.DayFormatter;

/**
 * One day cell; days outside the page's month are dimmed.
 */
@SuppressLint("ViewConstructor")
class DayView extends TextView {
    private final CalendarDay date;

    DayView(Context context, CalendarDay date) {
        super(context);
        this.date = date;
        setGravity(Gravity.CENTER);
        setText(DayFormatter.DEFAULT.format(date));
    }

    CalendarDay getDate() {
        return date;
    }

    void setupSelection(boolean inMonth, boolean selectionEnabled) {
        setAlpha(inMonth ? 1f : 0.3f);
        setClickable(inMonth && selectionEnabled);
    }

    /**
     * The facade's drawable is copied, since decorators reuse one drawable for many days.
     */
    void applyFacade(DayViewFacade facade) {
        Drawable background = facade.getBackgroundDrawable();
        setBackground(background == null ? null : background.getConstantState().newDrawable(getResources()));
    }
}
