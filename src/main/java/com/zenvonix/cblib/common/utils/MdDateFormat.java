/*
 * Gives each thread its own SimpleDateFormat, created on first get, printing two-digit month and
 * day joined by a hyphen.
 */
package com.zenvonix.cblib.common.utils;

import java.text.SimpleDateFormat;

final class MdDateFormat extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("MM-dd");
    }

}
