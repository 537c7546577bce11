/*
 * A ViewGroup subclass that can be inflated from XML through its two attribute-set constructors;
 * its onLayout override positions no children.
 */
package com.zenvonix.skintouch.ui.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class CalendarPopView extends ViewGroup {

    public CalendarPopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarPopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }
}
