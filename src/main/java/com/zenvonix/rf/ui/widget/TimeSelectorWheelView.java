/*
 * A reminder time picker. It inflates a layout holding a subtitle and time label, an on/off switch
 * and an hour/minute picker, then exposes their values through getters and setters that read and
 * write the child views directly. The picker's week column is hidden during init. setDateTime
 * splits a Date into hour and minute in the default time zone before passing them to the picker.
 */
package com.zenvonix.rf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.dateView.TimePickerLayout;
import com.zenvonix.cblib.common.widget.switchBtn.SwitchView;
import com.zenvonix.rf.R;

import java.util.Calendar;
import java.util.Date;

public class TimeSelectorWheelView extends LinearLayout {

    private TextView subtitleView;
    private TextView timeView;
    private SwitchView switchView;
    private TimePickerLayout timePicker;

    public TimeSelectorWheelView(Context context) {
        super(context);
        init(context);
    }

    public TimeSelectorWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TimeSelectorWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化时间选择器
     * @param context 上下文
     */
    private void init(Context context) {
        View rootView = inflate(context, R.layout.layout_wheel_time, this);
        subtitleView = (TextView) rootView.findViewById(R.id.tv_date_time_subtitle);
        timeView = (TextView) rootView.findViewById(R.id.tv_date_time);
        switchView = (SwitchView) rootView.findViewById(R.id.btn_switch);
        // Toggling the switch only logs analytics; callers read the state when needed through
        // isChecked.
        switchView.setOnStateChangedListener(new SwitchStateListener(this));
        timePicker = (TimePickerLayout) rootView.findViewById(R.id.time_picker);
        // Hides the weekday column, so only hour and minute can be chosen.
        timePicker.getWeekView().setVisibility(View.GONE);
        // Side padding is 20dp, converted to pixels.
        timePicker.setPaddingLeft(AppUtils.dpToPx(20));
        timePicker.setPaddingRight(AppUtils.dpToPx(20));
    }

    /**
     * 时间选择器的小时项的值
     * @return 返回小时项的值
     */
    public int getHour() {
        return timePicker.getHour();
    }

    /**
     * 时间选择器的分钟项的值
     * @return 返回分钟项的值
     */
    public int getMinute() {
        return timePicker.getMinute();
    }

    /**
     * 一周的天
     * @return 返回一周的某天
     */
    public String getWeek() {
        // Returns the week column's current selected item; because init hides that column, it
        // cannot be changed from this view.
        return timePicker.getWeekView().getSelectedItem();
    }

    /**
     * 开关是否打开
     * @return 返回开关的选中值
     */
    public boolean isChecked() {
        return switchView.isChecked();
    }

    /**
     * Both arguments are string resource ids for TextView.setText(int); an id that does not exist
     * throws Resources.NotFoundException.
     */
    public void setTexts(int subtitleRes, int timeRes) {
        subtitleView.setText(subtitleRes);
        timeView.setText(timeRes);
    }

    public void setChecked(boolean isChecked) {
        // Sets the switch state that isChecked later reads.
        switchView.setOpened(isChecked);
    }

    /**
     * A null time means the current time. A Date at 14:05:30 local time becomes setHour(14) and
     * setMinute(5); seconds and the date part are dropped. Calendar.getInstance uses the default
     * time zone.
     */
    public void setDateTime(Date time) {
        Date selectedTime = time == null ? new Date() : time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedTime);
        setHour(calendar.get(Calendar.HOUR_OF_DAY));
        setMinute(calendar.get(Calendar.MINUTE));
    }

    /**
     * Hour is in 24-hour form, as HOUR_OF_DAY in setDateTime gives 0 to 23.
     */
    public void setHour(int hour) {
        timePicker.setHour(hour);
    }

    public void setMinute(int minute) {
        timePicker.setMinute(minute);
    }
}
