/*
 * Rebuilds a Coordinate from a Parcel through its protected constructor, and creates Coordinate
 * arrays of the requested size with every slot null.
 */
package com.zenvonix.cblib.mirror.common.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CoordinateCreator implements Parcelable.Creator<AnalysisResult.Coordinate> {
    @Override
    public AnalysisResult.Coordinate createFromParcel(Parcel source) {
        return new AnalysisResult.Coordinate(source);
    }

    @Override
    public AnalysisResult.Coordinate[] newArray(int size) {
        return new AnalysisResult.Coordinate[size];
    }
}
