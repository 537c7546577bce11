package com.zenvonix.skintouch.ui.common.widget.wheelview;

import android.content.Context;

/**
 * The whole numbers from min to max, each shown with the format (such as "%02d").
 */
public class NumericWheelAdapter extends AbstractWheelAdapter {
    private final int min;
    private final int max;
    private final String format;

    public NumericWheelAdapter(Context context, int min, int max, String format) {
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
        int value = min + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }
}
