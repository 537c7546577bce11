/*
 * Logs guide pager scrolling and records the first non-zero page selected. Once currentPage is
 * set, later selections leave it unchanged.
 */
package com.zenvonix.rf.ui.activity;

import android.support.v4.view.ViewPager;
import android.util.Log;

class PrepareCarePageChangeListener implements ViewPager.OnPageChangeListener {
    final Rf2PrepareCareActivity activity;

    PrepareCarePageChangeListener(Rf2PrepareCareActivity activity) {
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
        // Only a zero value is overwritten. Starting from 0, selecting page 1 stores 1, and a
        // later selection of page 2 still leaves 1.
        if (this.activity.currentPage == 0) {
            this.activity.currentPage = position;
        }
        Log.d("RfPrepareCareActivity", "onPageSelected: currentPosition:" + this.activity.currentPage);
    }
}
