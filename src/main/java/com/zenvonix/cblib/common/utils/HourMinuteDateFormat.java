/*
 * Gives each thread its own SimpleDateFormat for 24-hour hours and minutes, so the non-thread-safe
 * formatter is never shared.
 */
package com.zenvonix.cblib.common.utils;

import java.text.SimpleDateFormat;

final class HourMinuteDateFormat extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("HH:mm");
    }

}
