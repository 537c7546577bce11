/*
 * Compound time-picker row that inflates layout_wheel_time into itself, hides the picker's week
 * wheel and pads the picker by 20dp on each side. Hour, minute and the on/off switch state are
 * read and set by delegating to the TimePickerLayout and SwitchView found during inflation.
 * setTitleTexts fills the subtitle and time labels from string resources. Every constructor runs
 * initView, so all of these views exist as soon as construction finishes.
 */
package com.zenvonix.hr.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.dateView.TimePickerLayout;
import com.zenvonix.cblib.common.widget.pickerview.LoopView;
import com.zenvonix.cblib.common.widget.switchBtn.SwitchView;
import com.zenvonix.hr.R;

public class TimeSelectorWheelView extends LinearLayout {

    private TextView subtitleView;
    private TextView timeView;
    private TimePickerLayout timePicker;
    private SwitchView switchView;

    public TimeSelectorWheelView(Context context) {
        super(context);
        initView(context);
    }

    public TimeSelectorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TimeSelectorWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With this view as the root, inflate attaches the layout's views under this LinearLayout
        // and returns this view, so the lookups below search its own children.
        View view = View.inflate(context, R.layout.layout_wheel_time, this);
        this.subtitleView = (TextView) view.findViewById(R.id.tv_date_time_subtitle);
        this.timeView = (TextView) view.findViewById(R.id.tv_date_time);
        this.switchView = (SwitchView) view.findViewById(R.id.btn_switch);
        this.timePicker = (TimePickerLayout) view.findViewById(R.id.time_picker);

        LoopView weekLoopView = this.timePicker.getWeekView();
        // GONE hides the week wheel and also removes it from layout; getWeekView still returns it,
        // so callers can change its visibility later.
        weekLoopView.setVisibility(View.GONE);

        int paddingLeft = AppUtils.dpToPx(20.0F);
        int paddingRight = AppUtils.dpToPx(20.0F);
        this.timePicker.setPaddingLeft(paddingLeft);
        this.timePicker.setPaddingRight(paddingRight);
    }

    public int getHour() {
        return timePicker.getHour();
    }

    public int getMinute() {
        return timePicker.getMinute();
    }

    public LoopView getWeekView() {
        return timePicker.getWeekView();
    }

    public boolean isOpened() {
        return switchView.isOpened();
    }

    public void setChecked(boolean check) {
        this.switchView.setOpened(check);
    }

    public void setHour(int hour) {
        this.timePicker.setHour(hour);
    }

    public void setMinute(int minute) {
        this.timePicker.setMinute(minute);
    }

    public void setTitleTexts(int subtitleResourceId, int timeResourceId) {
        // Both arguments are string resource ids, passed to TextView.setText(int).
        this.subtitleView.setText(subtitleResourceId);
        this.timeView.setText(timeResourceId);
    }
}
