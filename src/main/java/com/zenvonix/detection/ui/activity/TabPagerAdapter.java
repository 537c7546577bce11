/*
 * Serves the guide dialog's pager from the fragment list that the dialog builds in onCreateView;
 * getItem indexes that list directly.
 */
package com.zenvonix.detection.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * PagerAdapter used by [MoistConnGuideDialogFragment] to populate the ViewPager
 * with the three guide fragments.
 */
class TabPagerAdapter extends FragmentStatePagerAdapter {
    final MoistConnGuideDialogFragment fragment;

    TabPagerAdapter(MoistConnGuideDialogFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        return fragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count is fixed at 3, so the list must hold three fragments before the pager asks for
        // pages, or the list lookup throws IndexOutOfBoundsException.
        return 3;
    }
}
