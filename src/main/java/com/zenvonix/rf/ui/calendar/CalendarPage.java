/*
 * An abstract page that shows weekday names and day cells as children in row-major order, seven
 * per row. The first seven children are the weekday labels, and the subclass's addDayViews adds
 * the DayViews after them, so day j is child j + 7. Every cell is a square of width / 7, and
 * visibleRows decides how many rows are measured and laid out. updateUi sets each day's dimming
 * and clickability and applies the decorators. A tap on a day goes to the calendar view's
 * onDateClicked.
 */
package com.zenvonix.rf.ui.calendar;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.rf.ui.calendar.formatters.WeekdayFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * One page of the calendar: a row of weekday names, then the day cells laid out seven a row,
 * starting from the week that holds the first day shown.
 */
@SuppressLint("ViewConstructor")
abstract class CalendarPage extends ViewGroup implements View.OnClickListener {
    private final MaterialCalendarView calendarView;
    private final CalendarDay firstViewDay;
    private final int firstDayOfWeek;
    /**
     * Holds only the day cells, without the weekday labels.
     */
    private final List<DayView> dayViews = new ArrayList<>();

    CalendarPage(MaterialCalendarView calendarView, CalendarDay firstViewDay, int firstDayOfWeek) {
        super(calendarView.getContext());
        this.calendarView = calendarView;
        this.firstViewDay = firstViewDay;
        this.firstDayOfWeek = firstDayOfWeek;
        // The weekday labels start at the week's first day, so they line up with the day columns.
        Calendar calendar = resetAndGetWorkingCalendar();
        for (int i = 0; i < 7; i++) {
            TextView weekday = new TextView(getContext());
            weekday.setGravity(Gravity.CENTER);
            weekday.setText(WeekdayFormatter.DEFAULT.format(calendar.get(Calendar.DAY_OF_WEEK)));
            addView(weekday);
            calendar.add(Calendar.DATE, 1);
        }
        // A fresh calendar is needed because the label loop moved the first one forward by seven
        // days.
        addDayViews(dayViews, resetAndGetWorkingCalendar());
    }

    private Calendar resetAndGetWorkingCalendar() {
        Calendar calendar = CalendarUtils.getCalendar();
        firstViewDay.copyTo(calendar);
        // Goes back to the first day of the week on or before firstViewDay. With Sunday (1) first
        // and a Wednesday (4) first day, delta is -3, so the calendar moves back three days. With
        // Monday (2) first and a Sunday (1) first day, delta is 1 > 0, so the calendar moves 1 - 7
        // = -6 days, back to the previous Monday.
        int delta = firstDayOfWeek - calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DATE, delta > 0 ? delta - 7 : delta);
        return calendar;
    }

    protected void addDay(Collection<DayView> dayViews, Calendar calendar) {
        DayView dayView = new DayView(getContext(), CalendarDay.from(calendar));
        dayView.setOnClickListener(this);
        dayViews.add(dayView);
        addView(dayView);
        // Moves the shared calendar forward one day, so repeated calls add consecutive days.
        calendar.add(Calendar.DATE, 1);
    }

    protected CalendarDay getFirstViewDay() {
        return firstViewDay;
    }

    protected abstract void addDayViews(Collection<DayView> dayViews, Calendar calendar);

    protected abstract boolean isInSameMonth(CalendarDay day);

    /**
     * Rows including the weekday row.
     */
    protected abstract int getRows();

    void updateUi(boolean selectionEnabled, List<CalendarDecorator> decorators) {
        for (DayView dayView : dayViews) {
            dayView.setupSelection(isInSameMonth(dayView.getDate()), selectionEnabled);
            // A new facade for each day, so one day's decoration never carries over to the next.
            DayViewFacade facade = new DayViewFacade();
            for (CalendarDecorator decorator : decorators) {
                // Decorators run in list order, and a later one can overwrite the background set
                // by an earlier one.
                if (decorator.shouldDecorate(dayView.getDate())) {
                    decorator.updateLayers(facade);
                    decorator.decorate(facade);
                }
            }
            dayView.applyFacade(facade);
        }
    }

    /**
     * With dynamic height, trailing weeks that hold no day of the month are left out.
     */
    private int visibleRows() {
        if (!calendarView.isDynamicHeightEnabled()) {
            return getRows();
        }
        // Starts at one for the weekday row. Each week whose first cell is in the month sets rows
        // to that week's index plus two. If the last such week starts at i = 28, rows becomes 28 /
        // 7 + 2 = 6.
        int rows = 1;
        for (int i = 0; i < dayViews.size(); i += 7) {
            if (isInSameMonth(dayViews.get(i).getDate())) {
                rows = i / 7 + 2;
            }
        }
        return rows;
    }

    @Override
    public void onClick(View v) {
        calendarView.onDateClicked(((DayView) v).getDate());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: the leftover pixels of width % 7 stay unused at the right edge.
        int tile = width / 7;
        int rows = visibleRows();
        int spec = MeasureSpec.makeMeasureSpec(tile, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        setMeasuredDimension(width, tile * rows);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int tile = (r - l) / 7;
        int rows = visibleRows();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / 7;
            if (row >= rows) {
                // Rows past visibleRows get an empty frame instead of being removed, so they can
                // come back when the row count changes.
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = (i % 7) * tile;
            child.layout(left, row * tile, left + tile, row * tile + tile);
        }
    }
}
