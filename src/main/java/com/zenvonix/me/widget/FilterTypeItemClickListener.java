/*
 * Handles a click in the type list. It stores the chosen type entry on the FilterView, marks it in
 * the type adapter, and calls applyTypeSelection. Then, when a confirm listener is set, it reports
 * the four filter values and hides the type panel.
 */
package com.zenvonix.me.widget;

import android.view.View;

class FilterTypeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FilterView filterView;

    FilterTypeItemClickListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {
        // The position is used as an index into getTypeList with no bounds check.
        filterView.typeEntity = filterView.filterData.getTypeList().get(position);
        filterView.typeAdapter.selectFilter(filterView.typeEntity);
        filterView.applyTypeSelection();
        if(filterView.confirmListener != null){
            filterView.confirmListener.onFilterConfirm(filterView.typeValue, filterView.effectValue, filterView.priceValue, filterView.skinValue);
            filterView.hidePanel(FilterView.FilterName.FilterNameType, false);
        }
    }
}
