package com.zenvonix.rf.ui.calendar.formatters;

import com.zenvonix.rf.ui.calendar.CalendarDay;

/**
 * 标题格式化接口类
 */
public interface TitleFormatter {
    /**
     * 格式化标题
     * @param day 日期
     * @return 格式化后的标题字符串
     */
    CharSequence format(CalendarDay day);
}
