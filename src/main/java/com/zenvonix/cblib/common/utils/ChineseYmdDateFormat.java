/*
 * Gives each thread its own SimpleDateFormat for year, month and day with 年, 月 and 日 suffixes,
 * because SimpleDateFormat is not thread-safe.
 */
package com.zenvonix.cblib.common.utils;

import java.text.SimpleDateFormat;

/**
 * "yyyy年MM月dd日"格式中文格式化
 */
final class ChineseYmdDateFormat extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy年MM月dd日");
    }

}
