/*
 * The labels picked for a record and its mood travel between Android components as a Parcelable.
 * writeToParcel writes the good list, the bad list and the mood in that order, and the Parcel
 * constructor reads them back in the same order. CREATOR is how the platform rebuilds an instance
 * from a parcel.
 */
package com.zenvonix.cblib.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The good and bad labels picked for one skin-condition record.
 */
public class SkinJournal implements Parcelable {

    private List<String> goodList;
    private List<String> badList;
    private String mood;

    public SkinJournal() {
    }

    protected SkinJournal(Parcel in) {
        // These reads must match the write order in writeToParcel; swapping the two list reads
        // would exchange good and bad labels silently, since both are string lists.
        goodList = in.createStringArrayList();
        badList = in.createStringArrayList();
        mood = in.readString();
    }

    public List<String> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<String> goodList) {
        this.goodList = goodList;
    }

    public String getMood() {
        return mood;
    }

    public List<String> getBadList() {
        return badList;
    }

    public void setBadList(List<String> badList) {
        this.badList = badList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as an empty one, so after a round trip either list comes back
        // empty rather than null.
        dest.writeStringList(goodList == null ? new ArrayList<String>() : goodList);
        dest.writeStringList(badList == null ? new ArrayList<String>() : badList);
        // writeString accepts null, and readString then gives null back for the mood.
        dest.writeString(mood);
    }

    public static final Creator<SkinJournal> CREATOR = new Creator<SkinJournal>() {
        @Override
        public SkinJournal createFromParcel(Parcel source) {
            return new SkinJournal(source);
        }

        @Override
        public SkinJournal[] newArray(int size) {
            return new SkinJournal[size];
        }
    };
}
