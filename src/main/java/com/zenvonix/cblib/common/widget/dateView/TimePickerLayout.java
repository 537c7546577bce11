/*
 * Lays out three LoopView wheels side by side with equal width: strings from the calendar_weekdays
 * array, hours 00 to 23 and minutes 00 to 59. Each list index equals its hour or minute value, so
 * the getters return selected indices that are the time values themselves, and the setters take
 * the same numbers. The constructor fills the lists through initViews, so the setters' range
 * checks always have data. After the children draw, two horizontal lines are drawn across the
 * whole layout at the hour wheel's line positions.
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
import java.util.List;

public class TimePickerLayout extends LinearLayout {

    LoopView weekView;
    LoopView hourView;
    LoopView minuteView;
    List<PickerItem> weekItems;
    List<PickerItem> hourItems;
    List<PickerItem> minuteItems;
    /**
     * These insets apply only to the two divider lines drawn in dispatchDraw; they do not change
     * child layout or the View's own padding.
     */
    private float paddingLeft = 0.0f;
    private float paddingRight = 0.0f;

    public TimePickerLayout(Context context) {
        this(context, null);
    }

    public TimePickerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimePickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        weekView = new LoopView(context);
        // Zero width with weight 1 on every wheel makes the three split the horizontal space
        // equally.
        LayoutParams weekPara = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        weekPara.weight = 1;
        weekView.setLayoutParams(weekPara);
        hourView = new LoopView(context);
        LayoutParams hourPara = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        hourPara.weight = 1;
        hourView.setLayoutParams(hourPara);
        minuteView = new LoopView(context);
        LayoutParams minutePara = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        minutePara.weight = 1;
        minuteView.setLayoutParams(minutePara);
        addView(weekView);
        addView(hourView);
        addView(minuteView);
        initListeners();
        initData();
    }

    private void initListeners() {

    }

    public void initData() {
        String [] weekArray =  getResources().getStringArray(R.array.calendar_weekdays);
        weekItems = new ArrayList<>();
        for (String weekString : weekArray) {
            weekItems.add(new TextPickerItem(weekString));
        }
        hourItems = new ArrayList<>();
        // Single digits get a leading zero, so index 7 shows 07 and index 12 shows 12.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hourItems.add(new TextPickerItem("0" + i));
                continue;
            }
            hourItems.add(new TextPickerItem("" + i));
        }
        minuteItems = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteItems.add(new TextPickerItem("0" + i));
                continue;
            }
            minuteItems.add(new TextPickerItem("" + i));
        }
        // The hour wheel does not wrap at its ends, while the weekday and minute wheels do.
        weekView.setCanLoop(true);
        hourView.setCanLoop(false);
        minuteView.setCanLoop(true);
        weekView.setDataList(weekItems);
        hourView.setDataList(hourItems);
        minuteView.setDataList(minuteItems);
    }

    /**
     * Runs after the children draw so the lines sit on top of all three wheels; it uses the hour
     * wheel's centre line paint and Y positions and draws nothing when that paint is null.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Paint paint = this.hourView.getCenterLinePaint();
        if (paint != null) {
            canvas.drawLine(this.paddingLeft, this.hourView.getTopLineY(), getWidth() - this.paddingRight, this.hourView.getTopLineY(), paint);
            canvas.drawLine(this.paddingLeft, this.hourView.getBottomLineY(), getWidth() - this.paddingRight, this.hourView.getBottomLineY(), paint);
        }
    }

    /**
     * Returns the selected index, which is the hour because list index i holds hour i.
     */
    public int getHour() {
        return this.hourView.getSelectedItemIndex();
    }

    public int getMinute() {
        return this.minuteView.getSelectedItemIndex();
    }

    public int getWeek(){return this.weekView.getSelectedItemIndex();}

    /**
     * Values outside the list range are ignored; valid ones set the wheel's initial position.
     */
    public void setHour(int hour) {
        if (hour >= 0 && hour < this.hourItems.size()) {
            this.hourView.setInitPosition(hour);
        }
    }

    public void setMinute(int minute) {
        if (minute >= 0 && minute < this.minuteItems.size()) {
            this.minuteView.setInitPosition(minute);
        }
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    public void setWeek(int week){
        if(week >= 0 && week < this.weekItems.size()){
            this.weekView.setInitPosition(week);
        }
    }

    public LoopView getWeekView(){
        return weekView;
    }
}
