package com.zenvonix.me.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Page changes of the discovery pager. The tab bar above it is hidden, so a page change needs no
 * tab update.
 */
class DiscoveryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final DiscoveryActivity activity;

    DiscoveryPageChangeListener(DiscoveryActivity activity) {
        this.activity = activity;
    }
}
