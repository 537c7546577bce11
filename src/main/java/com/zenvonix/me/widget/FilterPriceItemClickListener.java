package com.zenvonix.me.widget;

import android.view.View;

class FilterPriceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FilterView filterView;

    FilterPriceItemClickListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long l) {
        filterView.effectEntity = filterView.filterData.getPriceList().get(position);
        filterView.priceAdapter.setSelectedEntity(filterView.effectEntity);
        filterView.applyPriceSelection();
        if(filterView.confirmListener != null){
            filterView.confirmListener.onFilterChanged(filterView.typeValue, filterView.effectValue, filterView.priceValue, filterView.skinValue);
            filterView.hidePanel(FilterView.FilterName.FilterNameType, false);
        }
    }
}
