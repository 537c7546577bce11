/*
 * Gives each thread its own SimpleDateFormat, created on first get, printing two-digit month then
 * 月 and day then 日.
 */
package com.zenvonix.cblib.common.utils;

import java.text.SimpleDateFormat;

final class ChineseMdDateFormat extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("MM月dd日");
    }

}
