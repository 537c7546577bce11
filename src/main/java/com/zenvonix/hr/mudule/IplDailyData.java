/*
 * A Parcelable with no fields: writing puts nothing into the parcel and reading takes nothing from
 * it, so each instance travels as an empty object.
 */
package com.zenvonix.hr.mudule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 日历数据: one day of the recent calendar that IplNursingData carries as a typed list.
 */
public class IplDailyData implements Parcelable {

    public IplDailyData() {

    }

    /**
     * Reads nothing. Any field added here must be written in writeToParcel and read back here in
     * the same order.
     */
    protected IplDailyData(Parcel in) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Parcelable needs this creator to rebuild single instances and arrays when a parcel is read.
     */
    public static final Parcelable.Creator<IplDailyData> CREATOR = new Parcelable.Creator<IplDailyData>() {
        @Override
        public IplDailyData createFromParcel(Parcel source) {
            return new IplDailyData(source);
        }

        @Override
        public IplDailyData[] newArray(int size) {
            return new IplDailyData[size];
        }
    };
}
