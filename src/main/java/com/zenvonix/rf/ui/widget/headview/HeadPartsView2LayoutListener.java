/*
 * Runs once after layout: copies the measured height of the RelativeLayout into the HeadPartsView2
 * as layoutHeight, derives widthScale from it and the view's backgroundHeight, and calls reset so
 * the view can use the new scale.
 */
package com.zenvonix.rf.ui.widget.headview;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class HeadPartsView2LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HeadPartsView2 view;
    final RelativeLayout layout;

    HeadPartsView2LayoutListener(HeadPartsView2 view, RelativeLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        //layout中的控件布局已经完成摆放
        //得到layout的宽高
        Log.i("HeadPartsView", "viewGroup width = " + layout.getMeasuredWidth() + "," + layout.getMeasuredHeight());

        view.layoutHeight = layout.getMeasuredHeight();

        view.widthScale = view.layoutHeight / view.backgroundHeight;

        view.reset();

        // Unregistering here makes the callback fire only once, so later layout passes do not
        // rescale again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
