/*
 * Forwards fragment creation and page count to an adapter supplied later through setAdapter, which
 * notifies observers so a bound pager re-reads the count; until then the count is 0.
 */
package com.zenvonix.cblib.common.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment pages taken from another FragmentPagerAdapter, so that InfinitePagerAdapter can repeat
 * them.
 */
public class FragmentAdapterWrapper extends FragmentPagerAdapter {
    private FragmentPagerAdapter adapter;

    public FragmentAdapterWrapper(FragmentManager fm) {
        super(fm);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }
}
