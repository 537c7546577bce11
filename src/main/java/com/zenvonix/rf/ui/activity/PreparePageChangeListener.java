/*
 * Logs pager scroll events on the preparation screen and records the selected page.
 */
package com.zenvonix.rf.ui.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

class PreparePageChangeListener implements ViewPager.OnPageChangeListener {
    final RfPrepareCareActivity activity;

    PreparePageChangeListener(RfPrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.d("RfPrepareCareActivity", "onPageScrollStateChanged: " + state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Log.d("RfPrepareCareActivity", "onPageScrolled: " + position);
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("RfPrepareCareActivity", "onPageSelected: position:" + position);
        // currentPage takes a selection only while it is still 0. Once it is set to a nonzero
        // page, later selections, including a return to page 0, leave it unchanged; for example,
        // selecting 1 and then 2 keeps 1.
        if (activity.currentPage == 0) {
            activity.currentPage = position;
        }
        Log.d("RfPrepareCareActivity", "onPageSelected: currentPosition:" + activity.currentPage);
    }
}
