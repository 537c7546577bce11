/*
 * Bundles the pieces of a shared result page (a description string, a total-score image, a list of
 * per-item images, two icon images and a QR-code image) so they can be passed between Android
 * components as a Parcelable. Callers fill it through the setters. writeToParcel and the protected
 * Parcel constructor then carry the fields in one fixed order that both must keep.
 */
package com.zenvonix.detection.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 结果主页——分享结果页
 */

public class MirrorResultShare implements Parcelable {
    private String descText;                        //底部描述语
    private Bitmap imgTotalScore;                   //综合评分区域
    private List<Bitmap> lsTestItems;               //各项评估
    private Bitmap imgIconLeft;                     //文案图标
    private Bitmap imgIconRight;                    //文案图标
    private Bitmap imgAppQrCode;                    //应用二维码

    public MirrorResultShare() {

    }

    public String getDescText() {
        return descText;
    }

    public Bitmap getImgAppQrCode() {
        return imgAppQrCode;
    }

    public Bitmap getImgIconLeft() {
        return imgIconLeft;
    }

    public Bitmap getImgIconRight() {
        return imgIconRight;
    }

    public Bitmap getImgTotalScore() {
        return imgTotalScore;
    }

    public List<Bitmap> getLsTestItems() {
        return lsTestItems;
    }

    public void setDescText(String descText) {
        this.descText = descText;
    }

    public void setImgAppQrCode(Bitmap imgAppQrCode) {
        this.imgAppQrCode = imgAppQrCode;
    }

    public void setImgIconLeft(Bitmap imgIconLeft) {
        this.imgIconLeft = imgIconLeft;
    }

    public void setImgIconRight(Bitmap imgIconRight) {
        this.imgIconRight = imgIconRight;
    }

    public void setImgTotalScore(Bitmap imgTotalScore) {
        this.imgTotalScore = imgTotalScore;
    }

    public void setLsTestItems(List<Bitmap> lsTestItems) {
        this.lsTestItems = lsTestItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.imgIconLeft, flags);
        dest.writeParcelable(this.imgIconRight, flags);
        dest.writeParcelable(this.imgTotalScore, flags);
        // writeTypedList stores the item count first, or -1 for a null list. On the reading side
        // createTypedArrayList then gives back null rather than an empty list.
        dest.writeTypedList(this.lsTestItems);
        dest.writeParcelable(this.imgAppQrCode, flags);
        dest.writeString(this.descText);
    }

    protected MirrorResultShare(Parcel in) {
        this.imgIconLeft = in.readParcelable(Bitmap.class.getClassLoader());
        this.imgIconRight = in.readParcelable(Bitmap.class.getClassLoader());
        this.imgTotalScore = in.readParcelable(Bitmap.class.getClassLoader());
        this.lsTestItems = in.createTypedArrayList(Bitmap.CREATOR);
        this.imgAppQrCode = in.readParcelable(Bitmap.class.getClassLoader());
        this.descText = in.readString();
    }

    public static final Creator<MirrorResultShare> CREATOR = new Creator<MirrorResultShare>() {
        @Override
        public MirrorResultShare createFromParcel(Parcel source) {
            return new MirrorResultShare(source);
        }

        @Override
        public MirrorResultShare[] newArray(int size) {
            return new MirrorResultShare[size];
        }
    };
}
