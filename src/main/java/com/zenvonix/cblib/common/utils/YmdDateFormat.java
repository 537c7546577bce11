/*
 * Gives each thread its own SimpleDateFormat for year-month-day with hyphens, so threads never
 * share one instance.
 */
package com.zenvonix.cblib.common.utils;

import java.text.SimpleDateFormat;

final class YmdDateFormat extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

}
