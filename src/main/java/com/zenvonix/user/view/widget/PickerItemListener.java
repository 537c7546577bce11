/*
 * When the wheel selects an item, asks the layout to rebuild its city list from the item's text,
 * ignoring the index.
 */
package com.zenvonix.user.view.widget;

import com.zenvonix.cblib.common.widget.pickerview.LoopView;

class PickerItemListener implements LoopView.OnItemSelectedListener {
    final PlacePickerLayout layout;

    PickerItemListener(PlacePickerLayout placePickerLayout) {
        this.layout = placePickerLayout;
    }

    @Override
    public void onItemSelected(int index, String item) {
        this.layout.updateCityList(item);
    }
}
