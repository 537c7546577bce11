/*
 * Rebuilds a FilterMode from a Parcel, reading id, key, name and the selected flag in the order
 * FilterMode.writeToParcel wrote them; any int other than 1 reads as unselected.
 */
package com.zenvonix.cblib.common.widget.Flow;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterModeCreator implements Parcelable.Creator<FilterMode> {

    @Override
    public FilterMode createFromParcel(Parcel parcel) {
        FilterMode filterMode  = new FilterMode();
        filterMode.id = parcel.readString();
        filterMode.key = parcel.readString();
        filterMode.name = parcel.readString();
        filterMode.selected = parcel.readInt() == 1;
        return filterMode;
    }

    @Override
    public FilterMode[] newArray(int i) {
        return new FilterMode[i];
    }
}
