/*
 * Handles a click in the price list. It stores the chosen price entry on the FilterView, marks it
 * in the price adapter, and calls applyPriceSelection. Then, when a confirm listener is set, it
 * reports all four current filter values and closes the panel.
 */
package com.zenvonix.me.widget;

import android.view.View;

class FilterPriceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FilterView filterView;

    FilterPriceItemClickListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
        // The list position indexes the filter data's price list directly.
        filterView.priceEntity = filterView.filterData.getPriceList().get(position);
        filterView.priceAdapter.selectFilter(filterView.priceEntity);
        filterView.applyPriceSelection();
        if(filterView.confirmListener != null){
            filterView.confirmListener.onFilterConfirm(filterView.typeValue, filterView.effectValue, filterView.priceValue, filterView.skinValue);
            // The panel is closed only when a confirm listener is present; this call passes
            // FilterNameType.
            filterView.hidePanel(FilterView.FilterName.FilterNameType, false);
        }
    }
}
