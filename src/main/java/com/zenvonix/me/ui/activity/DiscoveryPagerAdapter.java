/*
 * Feeds the discovery screen's ViewPager from the activity's mFragments list, one page per entry
 * in list order.
 */
package com.zenvonix.me.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DiscoveryPagerAdapter extends FragmentPagerAdapter {
    final DiscoveryActivity activity;

    DiscoveryPagerAdapter(DiscoveryActivity discoveryActivity, FragmentManager fm) {
        super(fm);
        this.activity = discoveryActivity;
    }

    @Override
    public int getCount() {
        return this.activity.mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
        // that position, so later changes to mFragments don't replace pages already created.
        return this.activity.mFragments.get(position);
    }
}
