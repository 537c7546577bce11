/*
 * Prepares an activity for swipe-back by clearing its window and decor view backgrounds. It also
 * builds the SlideBackLayout that the activities attach and query.
 */
package com.zenvonix.cblib.common.slideback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Desc: 滑动退出帮助类
 */

@SuppressWarnings("deprecation")
public class SlideBackHelper {

    private Activity activity;

    private SlideBackLayout swipeBackLayout;

    public SlideBackHelper(Activity activity) {
        this.activity = activity;
        this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resource id 0 removes the decor view's background rather than setting one.
        this.activity.getWindow().getDecorView().setBackgroundResource(0);
        swipeBackLayout = new SlideBackLayout(this.activity);
    }

    public SlideBackLayout getSwipeBackLayout() {
        // Rebuilds the layout for the same activity if the field is null.
        if(swipeBackLayout == null)
            swipeBackLayout = new SlideBackLayout(this.activity);
        return swipeBackLayout;
    }
}
