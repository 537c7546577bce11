/*
 * Rebuilds a Photo from a Parcel through its protected constructor, and creates Photo arrays of
 * the requested size with every slot null.
 */
package com.zenvonix.cblib.mirror.common.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PhotoCreator implements Parcelable.Creator<AnalysisResult.Photo> {
    @Override
    public AnalysisResult.Photo createFromParcel(Parcel source) {
        return new AnalysisResult.Photo(source);
    }

    @Override
    public AnalysisResult.Photo[] newArray(int size) {
        return new AnalysisResult.Photo[size];
    }
}
