/*
 * Base for wheel adapters: subclasses supply the item count and each item's text, and getItem,
 * called by the wheel as it rebuilds, inflates the configured item layout and writes that text
 * into the configured text view.
 */
package com.zenvonix.cblib.common.widget.wheelview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives a wheel its items as texts, each shown in the item layout's text view.
 */
public abstract class TextWheelAdapter {
    protected final Context context;
    private int itemLayout;
    private int itemTextViewId;

    protected TextWheelAdapter(Context context) {
        this.context = context;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public void setItemTextViewId(int itemTextViewId) {
        this.itemTextViewId = itemTextViewId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * setItemLayout and setItemTextViewId must have been called first, since both ids are read
     * here.
     */
    View getItem(int index, ViewGroup parent) {
        View view = View.inflate(context, itemLayout, null);
        ((TextView) view.findViewById(itemTextViewId)).setText(getItemText(index));
        return view;
    }
}
