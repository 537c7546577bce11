package com.zenvonix.skintouch.ui.common.widget;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * One-shot: after the first layout pass it scales the part buttons to the face container's
 * measured height against the face picture's height, then removes itself.
 */
class HeadViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HeadView headView;
    final RelativeLayout container;

    HeadViewLayoutListener(HeadView headView, RelativeLayout container) {
        this.headView = headView;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        headView.faceWidth = container.getMeasuredHeight();
        if (headView.faceHeight > 0) {
            headView.heightScale = headView.faceWidth / headView.faceHeight;
        }
        headView.applyScale();
        headView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
