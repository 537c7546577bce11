/*
 * Produces one item per integer from min to max inclusive, written with String.format; e.g. min 1,
 * max 12 and "%02d" give 12 items, index 0 showing "01" and index 11 showing "12".
 */
package com.zenvonix.cblib.common.widget.wheelview;

import android.content.Context;

/**
 * The numbers from min to max, each written with format.
 */
public class NumberWheelAdapter extends TextWheelAdapter {
    private final int min;
    private final int max;
    private final String format;

    public NumberWheelAdapter(Context context, int min, int max, String format) {
        super(context);
        this.min = min;
        this.max = max;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return max - min + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.format(format, min + index);
    }
}
