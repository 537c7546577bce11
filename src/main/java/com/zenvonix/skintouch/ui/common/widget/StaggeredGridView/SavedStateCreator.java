package com.zenvonix.skintouch.ui.common.widget.StaggeredGridView;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a ClassLoaderSavedState back: a state written with no super state comes back as the
 * shared empty state.
 */
class SavedStateCreator implements Parcelable.Creator<ClassLoaderSavedState> {

    @Override
    public ClassLoaderSavedState createFromParcel(Parcel in) {
        Parcelable superState = in.readParcelable(ClassLoaderSavedState.class.getClassLoader());
        if (superState != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ClassLoaderSavedState.emptyState;
    }

    @Override
    public ClassLoaderSavedState[] newArray(int size) {
        return new ClassLoaderSavedState[size];
    }
}
