package com.zenvonix.rf.ui.calendar;

/**
 * 切换月份事件监听器
 */
public interface OnMonthChangedListener {
    /**
     * 切换月份的处理事件
     * @param widget 日历控件
     * @param date 新的月份
     */
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
