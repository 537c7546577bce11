/*
 * A horizontal row of three LoopView pickers for weekday, hour and minute, given width weights of
 * 1, 1.5 and 1.2. setTimes fills them from a string array and from generated labels such as "07时"
 * and "05分". Each picker starts where a label equals the given string, ignoring case, and the
 * getters return the selected text. dispatchDraw draws the weekday picker's centre lines across
 * the full width so that the three pickers share one band.
 */
package com.zenvonix.detection.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.RemindItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A week time selector
 */

public class RemindTimeLayout extends LinearLayout{

    LoopView weekdayPicker;
    LoopView hourPicker;
    LoopView minutePicker;

    List<RemindItem> weekdayItems;
    List<RemindItem> hourItems;
    List<RemindItem> minuteItems;
    public RemindTimeLayout(Context context){
        this(context, null);
    }

    public RemindTimeLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public RemindTimeLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initPickers(context);
    }

    private void initPickers(Context context){
        setOrientation(HORIZONTAL);
        weekdayPicker = new LoopView(context);
        // A width of 0 with weights splits the space, e.g. 370 px becomes 100, 150 and 120.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        weekdayPicker.setLayoutParams(lp);

        hourPicker = new LoopView(context);
        lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1.5f;
        hourPicker.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT));
        // This call replaces the params set on the line before, so weight 1.5 applies.
        hourPicker.setLayoutParams(lp);

        minutePicker = new LoopView(context);
        lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1.2f;
        minutePicker.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT));
        minutePicker.setLayoutParams(lp);

        addView(weekdayPicker);
        addView(hourPicker);
        addView(minutePicker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Paint lp = weekdayPicker.getCenterLinePaint();
        // Lines are skipped while the picker has no centre-line paint.
        if (lp != null) {
            // The weekday picker sits at the top of this layout, so its line Y values are also
            // this layout's coordinates.
            canvas.drawLine(0, weekdayPicker.getTopLineY(), getWidth(), weekdayPicker.getTopLineY(), lp);
            canvas.drawLine(0, weekdayPicker.getBottomLineY(), getWidth(), weekdayPicker.getBottomLineY(), lp);
        }
    }

    public String getHour(){return hourPicker.getSelectedItem();}
    public String getMin(){return minutePicker.getSelectedItem();}
    public String getWeekday(){return weekdayPicker.getSelectedItem();}
    /**
     * All three arguments must be non-null, since equalsIgnoreCase is called on them; a string
     * with no match leaves that picker's start position unset.
     */
    public void setTimes(String weekday, String hour, String minute){
        weekdayItems = new ArrayList<>();
        String[] ss = getResources().getStringArray(R.array.week_list);
        for(int i = 0; i < ss.length; i++){
            RemindItem item = new RemindItem();
            item.setItem(ss[i]);
            weekdayItems.add(item);
            // If several entries match, the last one sets the position.
            if(weekday.equalsIgnoreCase(item.getText())){
                weekdayPicker.setInitPosition(i);
            }
        }
        weekdayPicker.setCenterTextColor(0xFFC267A5);
        weekdayPicker.setDataList((List)weekdayItems);


        hourItems = new ArrayList<>();
        String suffix = "时";
        for(int i = 0; i < 24; i++){
            RemindItem item = new RemindItem();
            // Pads to two digits, e.g. 7 becomes "07时" and 15 becomes "15时", so the hour argument
            // must include the suffix to match.
            if(i < 10)
                item.setItem("0" + i + suffix);
            else
                item.setItem(i + suffix);
            hourItems.add(item);
            if(hour.equalsIgnoreCase(item.getText())){
                hourPicker.setInitPosition(i);
            }
        }
        hourPicker.setCenterTextColor(0xFFC267A5);
        hourPicker.setDataList((List)hourItems);

        minuteItems = new ArrayList<>();
        suffix = "分";
        for(int i = 0; i < 60; i++){
            RemindItem item = new RemindItem();
            if(i < 10)
                item.setItem("0" + i + suffix);
            else
                item.setItem(i + suffix);
            minuteItems.add(item);
            if(minute.equalsIgnoreCase(item.getText())){
                minutePicker.setInitPosition(i);
            }
        }
        minutePicker.setCenterTextColor(0xFFC267A5);
        minutePicker.setDataList((List)minuteItems);

        weekdayPicker.setCanLoop(false);
        hourPicker.setCanLoop(false);
        minutePicker.setCanLoop(false);
        // Turns off the no-draw flag and invalidates so the layout redraws with the new data.
        setWillNotDraw(false);
        invalidate();
    }
}
