package com.zenvonix.me.discovery;

import com.zenvonix.me.widget.FilterView;

/**
 * Forwards a tapped filter tab's index to the fragment's filter view, which selects it.
 */
class FilterTabListener implements FilterView.OnFilterClickListener {
    final SkinProductFragment2 fragment;
    FilterTabListener(SkinProductFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterTabSelected(int index) {
        fragment.filterView.selectTab(index);
    }
}
