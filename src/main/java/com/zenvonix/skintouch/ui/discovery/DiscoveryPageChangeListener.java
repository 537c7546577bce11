/*
 * Keeps the discovery screen's tab row in step with its pager by passing the index of each page
 * the pager selects to the activity's selectTab.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.support.v4.view.ViewPager;

/**
 * A swipe to another page selects its tab.
 */
class DiscoveryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final DiscoveryActivity activity;

    DiscoveryPageChangeListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }
}
