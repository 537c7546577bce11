/*
 * Shows year, month and day as three side-by-side LoopView wheels whose labels end in localized
 * unit strings. initData fills the lists: years from 1900 through the current year, months 01 to
 * 12, and the days of February of the current year. fillDays and buildMonths rebuild the day and
 * month choices for a chosen year and month, stopping at today when the current month or year is
 * chosen. The getters turn the selected label back into a number through parseNumber. The setters
 * turn a year, month or day into a wheel position.
 */
package com.zenvonix.cblib.common.widget.dateView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.cblib.R;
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
public class DatePickerLayout extends LinearLayout
{
    /**
     * 年、月、日选择器
     */
    LoopView  yearPicker, monthPicker, dayPicker;

    /**
     * Set in initData and used there only to read the current year for the end of the year list.
     */
    Calendar calendar;

    /**
     * 年、月、日单位
     */
    String yearUnit, monthUnit, dayUnit;

    /**
     * 年、月、日数据源
     */
    List<PickerItem> yearItems, monthItems, dayItems;

    public DatePickerLayout(Context context)
    {
        this(context, null);
    }

    public DatePickerLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public DatePickerLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context)
    {
        setOrientation(HORIZONTAL);

        yearPicker = new LoopView(context);
        // A width of 0 with a weight lets the weights share the row's width. With a row 370px
        // wide, the weights 1, 1.5 and 1.2 (total 3.7) give about 100px to the year wheel, 150px
        // to the month wheel and 120px to the day wheel.
        LayoutParams lp_year = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_year.weight = 1;
        yearPicker.setLayoutParams(lp_year);

        monthPicker = new LoopView(context);
        LayoutParams lp_month = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_month.weight = 1.5f;
        monthPicker.setLayoutParams(lp_month);

        dayPicker = new LoopView(context);
        LayoutParams lp_day = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp_day.weight = 1.2f;
        dayPicker.setLayoutParams(lp_day);

        addView(yearPicker);
        addView(monthPicker);
        addView(dayPicker);

        bindListeners();
        initData();
    }

    private void bindListeners()
    {
        monthPicker.setPickerViewListener(new DatePickerYearListener(this));

        yearPicker.setPickerViewListener(new DatePickerMonthListener(this));
    }

    /**
     * This is public and builds fresh lists each time it is called, then hands them to the wheels.
     * The year wheel does not wrap around, while the month and day wheels do.
     */
    public void initData()
    {
        calendar = Calendar.getInstance();
        yearUnit = getContext().getString(R.string.year_end);
        monthUnit = getContext().getString(R.string.month_end);
        dayUnit = getContext().getString(R.string.day_end);

        yearItems = new ArrayList<>();
        int curY = calendar.get(Calendar.YEAR);

        for (int y = 1900; y < curY + 1; y++)
        {
            yearItems.add(new TextPickerItem(y + yearUnit));
        }

        monthItems = new ArrayList<>();
        for (int m = 0; m < 12; m++)
        {
            if (m < 9)
            {
                monthItems.add(new TextPickerItem("0" + (m + 1) + monthUnit));
            } else
            {
                monthItems.add(new TextPickerItem((m + 1) + monthUnit));
            }
        }

        dayItems = new ArrayList<>();
        fillDaysOfMonth(1);

        yearPicker.setCanLoop(false);
        monthPicker.setCanLoop(true);
        dayPicker.setCanLoop(true);

        yearPicker.setDataList(yearItems);
        monthPicker.setDataList(monthItems);
        dayPicker.setDataList(dayItems);

        // This turns off the layout's default of skipping its own drawing and asks for a redraw
        // with the new data.
        setWillNotDraw(false);
        invalidate();
    }

    /**
     * Calendar months are zero-based, so the argument 1 from initData means February, which gives
     * 28 or 29 day labels. Setting the day to 1 before the month stops a date such as the 31st
     * from rolling into the next month.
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
                dayItems.add(new TextPickerItem("0" + (d + 1) + dayUnit));
            } else
            {
                dayItems.add(new TextPickerItem((d + 1) + dayUnit));
            }
        }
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

            dayItems.add(new TextPickerItem(day + dayUnit));
        }
    }

    /**
     * This removes every non-digit and parses what is left, so "2020" plus the year unit gives
     * 2020 and "03" plus the month unit gives 3. A label with no digits leaves an empty string,
     * and Integer.valueOf throws NumberFormatException on it.
     */
    int parseNumber(String str)
    {
        return Integer.valueOf(Pattern.compile("[^0-9]").matcher(str).replaceAll("").trim());
    }

    /**
     * For the current year this builds only the months up to now: if Calendar.MONTH is 5, curMonth
     * is 6 and the list runs from 01 to 06. For any other year it returns the shared monthItems
     * list itself, not a copy.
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
                if (m < 9)
                {
                    months.add(new TextPickerItem("0" + (m + 1) + "月"));
                } else
                {
                    months.add(new TextPickerItem((m + 1) + "月"));
                }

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
        // The children are drawn first, so the lines appear on top of the wheels. The lines span
        // the whole layout width at the year wheel's centre-line heights, which makes one
        // continuous band across all three columns.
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
        return parseNumber(yearPicker.getSelectedItem());
    }

    public int getMonth()
    {
        return parseNumber(monthPicker.getSelectedItem());
    }

    public int getDay()
    {
        return parseNumber(dayPicker.getSelectedItem());
    }

    /**
     * Years outside 1900 to 2070 are ignored. Otherwise the position is the offset from 1900, so
     * 2000 selects index 100.
     */
    public void setYear(int year)
    {
        if (year < 1900 || year > 2070)
        {
            return;
        }
        yearPicker.setInitPosition(year - 1900);
    }

    /**
     * This takes a one-based month, so 3 selects index 2. Values below 1 are passed through
     * unchanged as the position.
     */
    public void setMonth(int month)
    {
        if (month >= 1)
        {
            month = month - 1;
        }
        monthPicker.setInitPosition(month);
    }

    /**
     * This takes a one-based day, so 5 selects index 4. Values below 1 are ignored.
     */
    public void setDay(int day)
    {
        if (day < 1)
        {
            return;
        }
        dayPicker.setInitPosition(day - 1);
    }

    private final int baseYear = 1900;
}
