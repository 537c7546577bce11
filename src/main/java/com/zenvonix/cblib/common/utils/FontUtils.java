package com.zenvonix.cblib.common.utils;

import android.graphics.Typeface;

/**
 * The typeface that record screens set on their numbers.
 */
public class FontUtils {

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
