/*
 * Serves the discovery pager its pages straight from the activity's fragments list. The page at
 * index n is fragments.get(n), and the count is the list's size, so the list must be filled before
 * the pager first asks.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The discovery pages, in the screen's fragment list order.
 */
class DiscoveryPagerAdapter extends FragmentPagerAdapter {
    final DiscoveryActivity activity;

    DiscoveryPagerAdapter(DiscoveryActivity activity, FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
