/*
 * Handles a click in the skin list. It stores the chosen skin entry on the FilterView, marks it in
 * the skin adapter, and calls applySkinSelection. Then, when a confirm listener is set, it reports
 * the four current filter values and closes the skin panel.
 */
package com.zenvonix.me.widget;

import android.view.View;

class FilterSkinItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FilterView filterView;

    FilterSkinItemClickListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {

        // The position indexes getSkinList directly, so list and adapter must stay the same size.
        filterView.skinEntity = filterView.filterData.getSkinList().get(position);
        filterView.skinAdapter.selectFilter(filterView.skinEntity);
        filterView.applySkinSelection();
        if(filterView.confirmListener != null){
            filterView.confirmListener.onFilterConfirm(filterView.typeValue, filterView.effectValue, filterView.priceValue, filterView.skinValue);
            // Closing happens only inside the listener check, so the panel stays open when no
            // confirm listener is set.
            filterView.hidePanel(FilterView.FilterName.FilterNameSkin, false);
        }
    }
}
