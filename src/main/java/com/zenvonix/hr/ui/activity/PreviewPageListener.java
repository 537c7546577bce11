package com.zenvonix.hr.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the preview's current index on the page shown and updates its date text.
 */
class PreviewPageListener extends ViewPager.SimpleOnPageChangeListener {

    final IplRecordPreviewActivity activity;

    PreviewPageListener(IplRecordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentIndex = position;
        activity.updateDateText();
    }
}
