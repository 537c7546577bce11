/*
 * Rebuilds the state through SavedState's Parcel constructor, which must read fields in the order
 * they were written. newArray returns an array of nulls of the given size.
 */
package com.zenvonix.cblib.common.bar;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a DownloadProgressButton's saved state back from its parcel. */
class SavedStateCreator implements Parcelable.Creator<DownloadProgressButton.SavedState> {
    @Override
    public DownloadProgressButton.SavedState createFromParcel(Parcel in) {
        return new DownloadProgressButton.SavedState(in);
    }

    @Override
    public DownloadProgressButton.SavedState[] newArray(int size) {
        return new DownloadProgressButton.SavedState[size];
    }
}
