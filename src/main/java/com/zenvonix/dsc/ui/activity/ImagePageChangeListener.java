/*
 * Keeps a "page/count" label in step with the image pager as the user swipes.
 */
package com.zenvonix.dsc.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Shows "page/count" under the post's image pager.
 */
class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
    final UgcPostDetailActivity0 activity;

    ImagePageChangeListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions start at 0, so with 5 images, position 0 shows "1/5" and position 4
        // shows "5/5".
        activity.descView.setText((position + 1) + "/" + activity.imageCount);
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
