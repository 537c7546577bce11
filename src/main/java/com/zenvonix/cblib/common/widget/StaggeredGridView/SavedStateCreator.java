package com.zenvonix.cblib.common.widget.StaggeredGridView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the base saved state: a parcel holding no super state stands for EMPTY_STATE, which is
 * all that the base class itself saves.
 */
class SavedStateCreator implements Parcelable.Creator<ClassLoaderSavedState> {
    @Override
    public ClassLoaderSavedState createFromParcel(Parcel in) {
        Parcelable superState = in.readParcelable(ClassLoaderSavedState.class.getClassLoader());
        if (superState != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ClassLoaderSavedState.EMPTY_STATE;
    }

    @Override
    public ClassLoaderSavedState[] newArray(int size) {
        return new ClassLoaderSavedState[size];
    }
}
