package com.zenvonix.me.widget;

import android.view.View;

class FilterSkinItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final FilterView filterView;

    FilterSkinItemClickListener(FilterView filterView) {
        this.filterView = filterView;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long l) {

        filterView.priceEntity = filterView.filterData.getSkinList().get(position);
        filterView.skinAdapter.setSelectedEntity(filterView.priceEntity);
        filterView.applySkinSelection();
        if(filterView.confirmListener != null){
            filterView.confirmListener.onFilterChanged(filterView.typeValue, filterView.effectValue, filterView.priceValue, filterView.skinValue);
            filterView.hidePanel(FilterView.FilterName.FilterNameSkin, false);
        }
    }
}
