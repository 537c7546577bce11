package com.zenvonix.rf.ui.calendar.formatters;

import com.zenvonix.rf.ui.calendar.CalendarDay;

/**
 * 天数格式化接口类
 */
public interface DayFormatter {
    /**
     * 默认返回月天数（DayOfMonthFormatter）
     */
    DayFormatter DEFAULT = new DayOfMonthFormatter();

    /**
     * 格式化日属性
     * @param calendarDay 日
     * @return 格式化后的日属性
     */
    String format(CalendarDay calendarDay);
}
