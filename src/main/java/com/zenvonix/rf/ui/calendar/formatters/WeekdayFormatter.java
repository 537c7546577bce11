package com.zenvonix.rf.ui.calendar.formatters;

import com.zenvonix.rf.ui.calendar.CalendarUtils;

/**
 * 周属性格式化类
 */
public interface WeekdayFormatter {
    /**
     * 默认的周属性格式化实例
     */
    WeekdayFormatter DEFAULT = new CalendarWeekdayFormatter(CalendarUtils.getCalendar());

    /**
     * 格式化指定的周属性
     * @param dayOfWeek 周几
     * @return 格式化后的周日期字符串
     */
    CharSequence format(int dayOfWeek);
}
