/*
 * Keeps a PlacePickerLayout3 reference for wheel item changes, yet its callback does nothing, so
 * old and new indexes are simply dropped.
 */
package com.zenvonix.user.view.widget;

import com.zenvonix.cblib.common.widget.dateView.OnItemChangedListener;
import com.zenvonix.cblib.common.widget.dateView.WheelView;

class PlacePickerWheelListener2 implements OnItemChangedListener {
    final PlacePickerLayout3 layout;

    PlacePickerWheelListener2(PlacePickerLayout3 placePickerLayout3) {
        this.layout = placePickerLayout3;
    }

    @Override
    public void onItemChanged(WheelView wheelView, int oldIndex, int newIndex) {
    }
}
