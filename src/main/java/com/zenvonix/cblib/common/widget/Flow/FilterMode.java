/*
 * Holds one filter choice (an id, a key, a display name and a selected flag) and carries it across
 * a Parcel. writeToParcel writes the four fields in the order id, key, name, selected, and
 * FilterModeCreator reads them back in that same order, so the two must change together.
 * createPriceFilter builds a "price" entry whose name encodes a price range; id is only filled in
 * by the creator.
 */
package com.zenvonix.cblib.common.widget.Flow;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterMode implements Parcelable {
    String id;
    String key;
    String name;
    boolean selected;

    public static final Creator<FilterMode> CREATOR = new FilterModeCreator();

    @Override
    public String toString() {
        return "FilterMode{" +
                "id='" + id + '\'' +
                ", mKey='" + key + '\'' +
                ", mName='" + name + '\'' +
                ", mIsSelected=" + selected +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(key);
        parcel.writeString(name);
        // The flag is stored as 1 or 0 because it is written as an int.
        parcel.writeInt(selected ? 1 : 0);
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static FilterMode createPriceFilter(int minPrice, int maxPrice, boolean isSelected) {
        // A zero upper bound forces the filter to be unselected: (100, 0, true) gives name "100~0"
        // with selected false, while (100, 500, true) gives "100~500" selected.
        if (maxPrice == 0) isSelected = false;
        FilterMode filter = new FilterMode();
        filter.setSelected(isSelected);
        filter.setKey("price");
        filter.setName(minPrice + "~" + maxPrice);
        return filter;
    }
}
