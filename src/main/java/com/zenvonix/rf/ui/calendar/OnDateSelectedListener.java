package com.zenvonix.rf.ui.calendar;

/**
 * 日期选择事件监听器
 */
public interface OnDateSelectedListener {
    /**
     * 日期选择事件处理
     * @param widget 日历控件
     * @param date 所选择的日期
     * @param selected 是否选择
     */
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
