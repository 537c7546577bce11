/*
 * Small text checks and lookups. Blank treats null, empty and the literal word "null" alike.
 */
package com.zenvonix.cblib.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenvonix.cblib.R;

public class StringUtils {

    public static boolean isBlank(String value) {
        // The text "null" in any case counts as blank, e.g. "NULL" gives true. Whitespace such as
        // "  " does not count.
        return value == null || "null".equalsIgnoreCase(value) || value.length() == 0;
    }
    public static <T> boolean isEmptyObject(T value) {
        if (value == null) {
            return true;
        }
        // Any object whose toString is empty counts as empty, e.g. an empty StringBuilder.
        return TextUtils.isEmpty(value.toString());
    }
    public static String getNumberName(Context context, int index) {
        String[] numbers = context.getResources().getStringArray(R.array.number);
        // An index past the end yields "". The index must not be negative.
        if (index < numbers.length) {
            return numbers[index];
        }
        return "";
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
