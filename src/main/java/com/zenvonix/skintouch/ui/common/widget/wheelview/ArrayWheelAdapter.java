/*
 * Gives a wheel the elements of an array: the count is the array length, and each item's text is
 * String.valueOf of its element, so a null element shows as "null".
 */
package com.zenvonix.skintouch.ui.common.widget.wheelview;

import android.content.Context;

/**
 * The items of an array, each shown as its text.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
