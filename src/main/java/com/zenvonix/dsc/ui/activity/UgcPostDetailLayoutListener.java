/*
 * Runs once the top pager has been laid out and then sets up the screen's scrolling. It computes
 * the scroll threshold from the pager's measured height, registers the activity as the scroll
 * listener and jumps the scroll view to the top.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.zenvonix.cblib.common.utils.AppUtils;

class UgcPostDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final UgcPostDetailActivity activity;

    UgcPostDetailLayoutListener(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so this setup runs once even though layouts repeat.
        activity.topPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The height is only known after layout. For example, a 600 px pager at density 3 gives
        // 600 − 144 = 456.
        activity.scrollThreshold = activity.topPager.getHeight() - AppUtils.dpToPx(48.0F);
        activity.scrollView.setScrollViewListener(activity);
        // The listener is attached before scrolling to the top, so the activity also receives this
        // first jump.
        activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
