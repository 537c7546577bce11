/*
 * Holds one entry of a part's score history: the dimension, device, part and version enums, plus
 * the score, name and test date inherited from DataMode. buildTrackData fills it from a
 * DetDataSectionMode. The Parcelable code writes the enums as int codes and the date as
 * milliseconds, and reads them back in the same order.
 */
package com.zenvonix.detection.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.enums.AnalysisResultLevel;

import java.util.Date;

/**
 * 数据类
 * 部位检测历史趋势和单页计算页面的小部位列表
 */

public class DetTrackDataMode extends DataMode implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    protected GroupDataDimension dimensionType;
    protected TestDeviceType device;
    protected TestPartType part;
    protected MirrorVersionType versionType;
    private int recordId;

    /**
     * These defaults apply only to the no-arg constructor; the Parcel constructor sets every enum
     * from its code.
     */
    public DetTrackDataMode() {
        device = TestDeviceType.TestDeviceTypeMirror;
        part = TestPartType.TestPartTypeUnknown;
        versionType = MirrorVersionType.MirrorVersionTypeSecond;
        dimensionType = GroupDataDimension.GroupDimensionAll;
    }

    /**
     * 绑定数据
     */
    public DetTrackDataMode buildTrackData(DetDataSectionMode sourceFile){
        dimensionType = sourceFile.getSectionType();
        device = sourceFile.getDevice();
        part = sourceFile.getPart();
        versionType = sourceFile.getVersionType();
        score = sourceFile.getScore();
        name = sourceFile.getName();
        testDate = sourceFile.getTestDate();
        return this;
    }

    public TestDeviceType getDevice() {
        return device;
    }

    public GroupDataDimension getDimensionType() {
        return dimensionType;
    }

    @Override
    public AnalysisResultLevel getLevel() {
        return level;
    }

    public TestPartType getPart() {
        return part;
    }

    public int getRecordId() {
        return recordId;
    }

    public MirrorVersionType getVersionType() {
        return versionType;
    }

    public void setDevice(TestDeviceType device) {
        this.device = device;
    }

    public void setDimensionType(GroupDataDimension dimensionType) {
        this.dimensionType = dimensionType;
    }

    public void setPart(TestPartType part) {
        this.part = part;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setVersionType(MirrorVersionType versionType) {
        this.versionType = versionType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor. name, recordId and level are not written,
        // and a null enum or testDate throws NullPointerException.
        dest.writeInt(dimensionType.getValue());
        dest.writeInt(device.getCode());
        dest.writeInt(part.getCode());
        dest.writeInt(versionType.getCode());
        dest.writeInt(score);
        dest.writeLong(testDate.getTime());
    }

    protected DetTrackDataMode(Parcel in) {
        // Each int is mapped back to its enum by that enum's lookup method, in the order
        // writeToParcel wrote them.
        dimensionType = GroupDataDimension.fromValue(in.readInt());
        device = TestDeviceType.fromCode(in.readInt());
        part = TestPartType.fromCode(in.readInt());
        versionType = MirrorVersionType.fromCode(in.readInt());
        score = in.readInt();
        // Sets the date through the inherited setter, using the millisecond value written last by
        // writeToParcel.
        setTestDate(new Date(in.readLong()));
    }

    public static final Creator<DetTrackDataMode> CREATOR = new Creator<DetTrackDataMode>() {
        @Override
        public DetTrackDataMode createFromParcel(Parcel in) {
            return new DetTrackDataMode(in);
        }

        @Override
        public DetTrackDataMode[] newArray(int size) {
            return new DetTrackDataMode[size];
        }
    };
}
