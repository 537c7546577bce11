/*
 * Rebuilds a Score from a Parcel through its protected constructor, and creates Score arrays of
 * the requested size with every slot null.
 */
package com.zenvonix.cblib.mirror.common.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ScoreCreator implements Parcelable.Creator<AnalysisResult.Score> {
    @Override
    public AnalysisResult.Score createFromParcel(Parcel source) {
        return new AnalysisResult.Score(source);
    }

    @Override
    public AnalysisResult.Score[] newArray(int size) {
        return new AnalysisResult.Score[size];
    }
}
