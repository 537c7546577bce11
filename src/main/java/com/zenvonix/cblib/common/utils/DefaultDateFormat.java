/*
 * Gives each thread its own SimpleDateFormat using DateUtils.DATE_PATTERN, created on that
 * thread's first get, because SimpleDateFormat is not thread-safe.
 */
package com.zenvonix.cblib.common.utils;

import java.text.SimpleDateFormat;

final class DefaultDateFormat extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat(DateUtils.DATE_PATTERN);
    }
}
