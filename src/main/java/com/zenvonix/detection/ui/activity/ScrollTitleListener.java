/*
 * Scroll listener that shows a title image once the scroll view passes the adapter's header height
 * and hides it when scrolled back to or above that height.
 */
package com.zenvonix.detection.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

class ScrollTitleListener implements ViewTreeObserver.OnScrollChangedListener {
    private final DetectionResultAnalysisActivity activity;
    ScrollTitleListener(DetectionResultAnalysisActivity activity){
        this.activity=activity;
    }
    @Override
    public void onScrollChanged() {
        int scrollY = activity.scrollView.getScrollY();
        if(scrollY > activity.adapter.getHeaderHeight()) {
            // The visibility check makes the bitmap load once per crossing rather than on every
            // scroll event.
            if(activity.titleImage.getVisibility() == View.GONE) {
                activity.titleImage.setVisibility(View.VISIBLE);
                Bitmap scaledBitmap = activity.adapter.getSelectedBitmap();
                // With no selected bitmap the image becomes visible showing whatever it last held.
                if (scaledBitmap != null) {
                    activity.titleImage.setImageBitmap(scaledBitmap);
                }
            }
        } else {
            if(activity.titleImage.getVisibility() != View.GONE) {
                activity.titleImage.setVisibility(View.GONE);
            }
        }
    }
}
