/*
 * Bundles a list of record parts, a parallel list of screen rectangles and an int index into one
 * Parcelable, so they can travel together through an Intent or Bundle. The constructor and setters
 * keep the caller's list references without copying them. writeToParcel and the Parcel constructor
 * must handle the three values in the same order. CREATOR is the entry point Android uses to
 * rebuild the object.
 */
package com.zenvonix.hr.mudule;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoListBean implements Parcelable {
    private ArrayList<IplHrRecord.IplHrPartRecord> lsData;
    private ArrayList<Rect> lsRect;
    private int index;

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show up in
     * this bean until it is parceled.
     */
    public PhotoListBean(ArrayList<IplHrRecord.IplHrPartRecord> lsData, ArrayList<Rect> lsRect, int index) {
        this.lsData = lsData;
        this.lsRect = lsRect;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public ArrayList<IplHrRecord.IplHrPartRecord> getLsData() {
        return lsData;
    }

    public ArrayList<Rect> getLsRect() {
        return lsRect;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLsData(ArrayList<IplHrRecord.IplHrPartRecord> lsData) {
        this.lsData = lsData;
    }

    public void setLsRect(ArrayList<Rect> lsRect) {
        this.lsRect = lsRect;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is lsData, lsRect, index. The Parcel constructor reads in that same
        // order, so reordering or adding a value here needs the same change there. A null list is
        // written as a marker, and createTypedArrayList reads it back as null rather than as an
        // empty list.
        dest.writeTypedList(this.lsData);
        dest.writeTypedList(this.lsRect);
        dest.writeInt(this.index);
    }

    protected PhotoListBean(Parcel in) {
        // Each element is rebuilt with the part record's own CREATOR, so that class must write its
        // fields in a consistent order too.
        this.lsData = in.createTypedArrayList(IplHrRecord.IplHrPartRecord.CREATOR);
        this.lsRect = in.createTypedArrayList(Rect.CREATOR);
        this.index = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name when it unparcels, so it must keep
     * this exact name and type.
     */
    public static final Creator<PhotoListBean> CREATOR = new Creator<PhotoListBean>() {
        @Override
        public PhotoListBean createFromParcel(Parcel source) {
            return new PhotoListBean(source);
        }

        @Override
        public PhotoListBean[] newArray(int size) {
            return new PhotoListBean[size];
        }
    };
}
