/*
 * Rebuilds an AnalysisResult from a Parcel through its protected constructor, and creates arrays
 * of the requested size with every slot null.
 */
package com.zenvonix.cblib.mirror.common.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AnalysisResultCreator implements Parcelable.Creator<AnalysisResult> {
    @Override
    public AnalysisResult createFromParcel(Parcel source) {
        return new AnalysisResult(source);
    }

    @Override
    public AnalysisResult[] newArray(int size) {
        return new AnalysisResult[size];
    }
}
