/*
 * Runs once after layout: copies the measured height of the RelativeLayout into the HeadPartsView
 * as baseScale, derives heightScale from it and the view's backgroundHeight, and asks the view to
 * reposition its parts.
 */
package com.zenvonix.rf.ui.widget.headview;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class HeadPartsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HeadPartsView view;
    final RelativeLayout layout;

    HeadPartsLayoutListener(HeadPartsView view, RelativeLayout layout) {
        this.view = view;
        this.layout = layout;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        //layout中的控件布局已经完成摆放
        //得到layout的宽高
        Log.i("HeadPartsView", "viewGroup width = " + layout.getMeasuredWidth() + "," + layout.getMeasuredHeight());

        view.baseScale = layout.getMeasuredHeight();

        view.heightScale = view.baseScale / view.backgroundHeight;

        view.updateViewPosition();

        // Unregistering here makes the callback fire only once, so later layout passes do not
        // rescale again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
