/*
 * Waits for a global layout pass so the container has a measured size. It then copies that size
 * into HeadView, derives heightScale, asks HeadView to rescale its buttons, and removes itself so
 * the work runs once.
 */
package com.zenvonix.detection.ui.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.utils.Logger;

class HeadViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final HeadView headView;
    final RelativeLayout container;

    HeadViewLayoutListener(HeadView view, RelativeLayout container) {
        this.headView = view;
        this.container = container;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onGlobalLayout() {
        Logger.info("HeadView", "viewGroup width = " + this.container.getMeasuredWidth() + ","
                + this.container.getMeasuredHeight());

        headView.contentWidth = this.container.getMeasuredHeight();
        // heightScale has to be set before scaleButtons runs, because that call reads it. The
        // division uses HeadView's contentHeight, which must already hold its value.
        headView.heightScale = headView.contentWidth / headView.contentHeight;
        headView.scaleButtons();

        // removeOnGlobalLayoutListener needs API 16, which is why the method carries @TargetApi.
        // The listener is removed from headView's observer, so that is where it must have been
        // added.
        headView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
