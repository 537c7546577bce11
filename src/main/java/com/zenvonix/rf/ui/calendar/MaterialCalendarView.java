/*
 * A month calendar whose constructor builds the header (a back arrow, the animated title and a
 * next arrow) above a frame that holds one page, then shows the current month. showMonth replaces
 * the page with a new WeekView that starts at the first of the month and calls updateUi. updateUi
 * enables each arrow from its flag and from the min and max range, then reapplies selection and
 * decorators to the page. The range is set with getCalendarState().newRangeBuilder(), then the
 * setters, then apply(). Every setter that changes what is shown calls updateUi or asks the page
 * for a new layout.
 */
package com.zenvonix.rf.ui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.rf.ui.calendar.formatters.DateFormatter;
import com.zenvonix.rf.ui.calendar.formatters.TitleFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month calendar: a header with the month title and arrows to the months before and after, and
 * one page of days. Decorators mark days; listeners hear of tapped days and month changes.
 */
public class MaterialCalendarView extends LinearLayout {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;

    private final LinearLayout header;
    private final TextView backButton;
    private final TextView nextButton;
    private final AnimatedText title;
    private final FrameLayout pageContainer;
    /**
     * The title shows the year and month, as in "2024/05".
     */
    private final TitleFormatter titleFormatter = new DateFormatter(new SimpleDateFormat("yyyy/MM", Locale.getDefault()));
    private final List<CalendarDecorator> decorators = new ArrayList<>();
    /**
     * The first day of the week is taken from the default locale when the view is created.
     */
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

    private CalendarPage page;
    /**
     * Always the first day of a month.
     */
    private CalendarDay currentMonth;
    /**
     * A null bound means no limit on that side.
     */
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private boolean dynamicHeightEnabled;
    private boolean backEnabled = true;
    private boolean nextEnabled = true;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        backButton = headerButton("‹");
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        title = new AnimatedText(titleView);
        nextButton = headerButton("›");
        header.addView(backButton);
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(nextButton);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pageContainer = new FrameLayout(context);
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        // The title is still empty at this point, so AnimatedText sets it without animating.
        showMonth(CalendarDay.today(), true);
    }

    private TextView headerButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(24);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return new CalendarDay(day.getYear(), day.getMonth(), 1);
    }

    /**
     * The month is always a first day, so adding months never clamps the day: Jan 1 minus one
     * month gives Dec 1 of the year before.
     */
    private CalendarDay addMonths(CalendarDay month, int months) {
        Calendar calendar = CalendarUtils.getCalendar();
        month.copyTo(calendar);
        calendar.add(Calendar.MONTH, months);
        return CalendarDay.from(calendar);
    }

    /**
     * The month of minDate is allowed because months are compared with its first day. Against
     * maxDate, a month passes if its first day is not after maxDate: with maxDate 2024/4/15, month
     * 2024/3/1 passes and 2024/4/1 does not.
     */
    private boolean isMonthInRange(CalendarDay month) {
        return (minDate == null || !month.isBefore(firstOfMonth(minDate)))
                && (maxDate == null || !month.isAfter(maxDate));
    }

    private void showMonth(CalendarDay month, boolean forward) {
        currentMonth = firstOfMonth(month);
        pageContainer.removeAllViews();
        page = new WeekView(this, currentMonth, firstDayOfWeek);
        pageContainer.addView(page);
        // The title slides in the direction of the move.
        title.change(titleFormatter.format(currentMonth), forward);
        updateUi();
    }

    private void changeMonth(int months) {
        CalendarDay month = addMonths(currentMonth, months);
        // A month out of range is ignored, and the listener is not called.
        if (!isMonthInRange(month)) {
            return;
        }
        showMonth(month, months > 0);
        if (monthListener != null) {
            monthListener.onMonthChanged(this, currentMonth);
        }
    }

    private void updateUi() {
        // An arrow is enabled only when its flag is set and the month next to it is in range;
        // disabled arrows are dimmed.
        backButton.setEnabled(backEnabled && isMonthInRange(addMonths(currentMonth, -1)));
        nextButton.setEnabled(nextEnabled && isMonthInRange(addMonths(currentMonth, 1)));
        backButton.setAlpha(backButton.isEnabled() ? 1f : 0.3f);
        nextButton.setAlpha(nextButton.isEnabled() ? 1f : 0.3f);
        // Every mode other than SELECTION_MODE_NONE lets days be tapped.
        page.updateUi(selectionMode != SELECTION_MODE_NONE, decorators);
    }

    void onDateClicked(CalendarDay date) {
        if (dateListener != null) {
            // The selected flag passed is always true.
            dateListener.onDateSelected(this, date, true);
        }
    }

    public CalendarState getCalendarState() {
        return new CalendarState();
    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        updateUi();
    }

    public void setDynamicHeightEnabled(boolean enabled) {
        this.dynamicHeightEnabled = enabled;
        // Asks for a new layout so the page works out visibleRows again.
        page.requestLayout();
    }

    public boolean isDynamicHeightEnabled() {
        return dynamicHeightEnabled;
    }

    public void addDecorators(CalendarDecorator... decorators) {
        Collections.addAll(this.decorators, decorators);
        updateUi();
    }

    public void refreshDecorators() {
        updateUi();
    }

    public void setHeaderVisibility(int visibility) {
        header.setVisibility(visibility);
    }

    public void setBackButtonEnabled(boolean enabled) {
        this.backEnabled = enabled;
        updateUi();
    }

    public void setNextButtonEnabled(boolean enabled) {
        this.nextEnabled = enabled;
        updateUi();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        this.monthListener = listener;
    }

    public class CalendarState {
        public CalendarRangeBuilder newRangeBuilder() {
            return new CalendarRangeBuilder();
        }
    }

    /**
     * Sets the first and last day the calendar may show; apply() puts them in force.
     */
    public class CalendarRangeBuilder {
        private CalendarDay min;
        private CalendarDay max;

        public CalendarRangeBuilder setMinDate(Date date) {
            this.min = CalendarDay.from(date);
            return this;
        }

        public CalendarRangeBuilder setMaxDate(Date date) {
            this.max = CalendarDay.from(date);
            return this;
        }

        public void apply() {
            // Both bounds are replaced, so a bound not set on this builder becomes null (no
            // limit). The month shown stays the same, and only the arrows are updated.
            minDate = min;
            maxDate = max;
            updateUi();
        }
    }
}
