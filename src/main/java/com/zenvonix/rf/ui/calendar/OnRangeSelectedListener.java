package com.zenvonix.rf.ui.calendar;

import java.util.List;

/**
 * 日期段选择事件监听器
 */
public interface OnRangeSelectedListener {
    /**
     * 日期段选择事件处理
     * @param widget 日历控件
     * @param dates 所选择的日期段数组
     */
    void onRangeSelected(MaterialCalendarView widget, List<CalendarDay> dates);
}
