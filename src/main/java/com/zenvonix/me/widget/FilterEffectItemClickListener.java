/*
 * Toggles the effect-list entry at the clicked position through the owning FilterView's effect
 * adapter, with nothing else changed and no confirm callback fired.
 */
package com.zenvonix.me.widget;

import android.view.View;

class FilterEffectItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FilterView filterView;

    FilterEffectItemClickListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter position goes straight through as the index, so it must be valid for that
        // adapter.
        filterView.effectAdapter.toggleItem(position);
    }
}
