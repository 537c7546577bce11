/*
 * Scrolls the activity's scroll view to its end (130 is View.FOCUS_DOWN), then posts
 * GuideViewRunnable on currentLabelLayout to show the guide 500 ms later.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class ScrollToEndRunnable2 implements Runnable {
    final SkinConditionDismissListener owner;

    ScrollToEndRunnable2(SkinConditionDismissListener skinConditionDismissListener) {
        this.owner = skinConditionDismissListener;
    }

    @Override
    public void run() {
        this.owner.activity.scrollView.fullScroll(130);
        View view = this.owner.activity.currentLabelLayout;
        view.postDelayed(new GuideViewRunnable(this), 500L);
    }
}
