/*
 * A parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so an instance takes no room in its Course parcel and comes back as a new empty object.
 */
package com.zenvonix.cblib.common.model.detection;

import android.os.Parcel;
import android.os.Parcelable;

/** A device a course recommends; it travels inside a Course parcel. */
public class DeviceRecommend implements Parcelable {

    public DeviceRecommend() {
    }

    /**
     * Any field added here must also be read in the same order in which writeToParcel writes it.
     */
    protected DeviceRecommend(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<DeviceRecommend> CREATOR = new Creator<DeviceRecommend>() {
        @Override
        public DeviceRecommend createFromParcel(Parcel in) {
            return new DeviceRecommend(in);
        }

        @Override
        public DeviceRecommend[] newArray(int size) {
            return new DeviceRecommend[size];
        }
    };
}
