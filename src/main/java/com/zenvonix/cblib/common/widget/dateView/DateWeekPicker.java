/*
 * Shows year, month, day and weekday as four equal-width LoopView wheels with plain numeric
 * labels. The years run from 1970 through the current year. Unlike the other picker, the getters
 * work from the selected index rather than the label. The year is the index plus 1970, the month
 * is the zero-based index, and the day is the index plus one. The weekday wheel cannot be scrolled
 * by hand. syncWeek sets it by computing the weekday of the selected date with Calendar, and it
 * must be called again after the year, month or day changes to keep the weekday correct.
 */
package com.zenvonix.cblib.common.widget.dateView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.cblib.R;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.pickerview.LoopView;
import com.zenvonix.cblib.common.widget.pickerview.PickerItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 选择日期的布局view
 */

public class DateWeekPicker extends LinearLayout
{
    /**
     * 年、月、日、周选择器
     */
    LoopView yearPicker, monthPicker, dayPicker, weekPicker;

    Calendar calendar;

    /**
     * 年、月、日、周数据源
     */
    List<PickerItem> yearItems, monthItems, dayItems, weekItems;

    public DateWeekPicker(Context context)
    {
        super(context);
        initViews(context);
    }

    public DateWeekPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context);
    }

    public DateWeekPicker(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context)
    {
        setOrientation(HORIZONTAL);

        yearPicker = new LoopView(context);
        LayoutParams lp_year = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_year.weight = 1;
        yearPicker.setLayoutParams(lp_year);

        monthPicker = new LoopView(context);
        LayoutParams lp_month = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_month.weight = 1f;
        monthPicker.setLayoutParams(lp_month);

        dayPicker = new LoopView(context);
        LayoutParams lp_day = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_day.weight = 1f;
        dayPicker.setLayoutParams(lp_day);

        weekPicker = new LoopView(context);
        // The weekday wheel only shows the value that syncWeek computes; the user cannot scroll
        // it.
        weekPicker.setCanScroll(false);
        LayoutParams lp_week = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_week.weight = 1f;
        weekPicker.setLayoutParams(lp_week);

        addView(yearPicker);
        addView(monthPicker);
        addView(dayPicker);
        addView(weekPicker);

        bindListeners();
        initData();
    }

    private void bindListeners()
    {
        monthPicker.setPickerViewListener(new WeekPickerYearListener(this));

        yearPicker.setPickerViewListener(new WeekPickerMonthListener(this));

        dayPicker.setPickerViewListener(new WeekPickerRefreshListener(this));
    }

    /**
     * Year labels are bare numbers from 1970 through the current year, so the first label matches
     * the baseYear used by getYear and setYear. Weekday labels come from the calendar_weekdays
     * string array, in its order. The weekday wheel's loop setting is left at its default.
     */
    private void initData()
    {
        calendar = Calendar.getInstance();

        yearItems = new ArrayList<>();
        int curY = calendar.get(Calendar.YEAR);

        for (int y = 1970; y < curY + 1; y++)
        {
            yearItems.add(new TextPickerItem("" + (y)));
        }

        monthItems = new ArrayList<>();
        for (int m = 0; m < 12; m++)
        {
            if (m < 9)
            {
                monthItems.add(new TextPickerItem("0" + (m + 1)));
            } else
            {
                monthItems.add(new TextPickerItem("" + (m + 1)));
            }
        }

        dayItems = new ArrayList<>();
        fillDaysOfMonth(1);

        weekItems = new ArrayList<>();
        String[] weekDays = getResources().getStringArray(R.array.calendar_weekdays);

        for (String weekDay : weekDays)
        {
            weekItems.add(new TextPickerItem(weekDay));
        }

        yearPicker.setCanLoop(false);
        monthPicker.setCanLoop(true);
        dayPicker.setCanLoop(true);

        yearPicker.setDataList(yearItems);
        monthPicker.setDataList(monthItems);
        dayPicker.setDataList(dayItems);
        weekPicker.setDataList(weekItems);
    }

    /**
     * 填充day
     *
     * @param selectedYear
     * @param selectedMonth
     */
    final void fillDays(int selectedYear, int selectedMonth)
    {
        Calendar ca = Calendar.getInstance();
        ca.set(selectedYear, selectedMonth, 1);
        int maxDay = ca.getActualMaximum(Calendar.DAY_OF_MONTH);

        ca.setTime(new Date());
        int curYear = ca.get(Calendar.YEAR);
        int curMonth = ca.get(Calendar.MONTH);
        int curDay = ca.get(Calendar.DAY_OF_MONTH);

        dayItems.clear();

        int days = maxDay;
        if (selectedYear == curYear && selectedMonth == curMonth)
        {
            days = curDay;
        }

        for (int d = 0; d < days; d++)
        {
            String day = String.valueOf(d + 1);
            if (d + 1 < 10)
            {
                day = "0" + (d + 1);
            }

            dayItems.add(new TextPickerItem("" + (day)));
        }
    }

    /**
     * Month 1 is February in Calendar's zero-based months, so the wheel starts with 28 or 29 days.
     * Setting the day to 1 first keeps the month from rolling over.
     */
    private void fillDaysOfMonth(int month)
    {
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.DAY_OF_MONTH, 1);
        ca.set(Calendar.MONTH, month);

        int maxDays = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 0; d < maxDays; d++)
        {
            if (d + 1 < 10)
            {
                dayItems.add(new TextPickerItem("0" + (d + 1)));
            } else
            {
                dayItems.add(new TextPickerItem("" + (d + 1)));
            }
        }
    }

    int parseNumber(String str)
    {
        return Integer.valueOf(Pattern.compile("[^0-9]").matcher(str).replaceAll("").trim());
    }

    /**
     * For the current year this lists the months from 1 up to the current month, as unpadded
     * numbers. Any other year gets the shared, zero-padded monthItems list itself.
     */
    List buildMonths(int selectedYear)
    {
        List months = new ArrayList();
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date());
        int curMonth = ca.get(Calendar.MONTH) + 1;

        if (ca.get(Calendar.YEAR) == selectedYear)
        {
            for (int m = 0; m < curMonth; m++)
            {
                months.add(new TextPickerItem("" + ((m + 1))));
            }
        } else
        {
            months = monthItems;
        }

        return months;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);

        Paint linePaint = yearPicker.getCenterLinePaint();

        if (null != linePaint)
        {
            canvas.drawLine(0, yearPicker.getTopLineY(), getWidth(), yearPicker.getTopLineY(), linePaint);
            canvas.drawLine(0, yearPicker.getBottomLineY(), getWidth(), yearPicker.getBottomLineY(), linePaint);
        }
    }

    public int getYear()
    {
        // This depends on the year list starting at baseYear, so index 5 gives 1975.
        return yearPicker.getSelectedItemIndex() + baseYear;
    }

    public int getMonth()
    {
        // This returns the zero-based index (0 for the first month), the same numbering as
        // Calendar.MONTH, so syncWeek can pass it to Calendar directly.
        return monthPicker.getSelectedItemIndex();
    }

    public int getDay()
    {
        return dayPicker.getSelectedItemIndex() + 1;
    }

    public int getWeek()
    {
        return weekPicker.getSelectedItemIndex();
    }

    public void setYear(int year)
    {
        if (year < baseYear || year > 2070)
        {
            return;
        }
        yearPicker.setInitPosition(year - baseYear);
    }

    public void setMonth(int month)
    {
        // The month is taken as a zero-based index, matching getMonth, and is not checked for
        // range.
        monthPicker.setInitPosition(month);
    }

    public void setDay(int day)
    {
        if (day < 1)
        {
            return;
        }
        dayPicker.setInitPosition(day - 1);
    }

    /**
     * This takes a one-based weekday, so 1 selects the first label. Values below 1 are ignored.
     */
    public void setWeek(int week)
    {
        if (week < 1)
        {
            return;
        }
        weekPicker.setInitPosition(week - 1);
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one gives positions 0 to
     * 6, so a Sunday selects position 0 and a Saturday position 6. The three fields are set on a
     * lenient Calendar, so they are resolved together when get is called.
     */
    final void syncWeek()
    {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, getYear());
        c.set(Calendar.MONTH, getMonth());
        c.set(Calendar.DAY_OF_MONTH, getDay());

        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;

        if (dayOfWeek < 0)
        {
            dayOfWeek = 0;
        }
        Logger.debug("DateTimeSelector", "changeWeek:" + dayOfWeek);

        weekPicker.setInitPosition(dayOfWeek);
    }

    /**
     * This is a compile-time constant, so its value is already in place when the constructors call
     * initViews.
     */
    private final int baseYear = 1970;
}
