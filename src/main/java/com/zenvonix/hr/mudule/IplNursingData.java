/*
 * Holds care data for one body part: its name, drawable resource ID, plan ID, next care date and
 * recent daily entries. getPartType maps the stored part code to an IplPartType. The class passes
 * between components as a Parcelable and writes its daily list with writeTypedList.
 */
package com.zenvonix.hr.mudule;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.hr.enums.IplPartType;

import java.util.List;

/**
 * 护理数据
 * 记录护理相关数据
 */
public class IplNursingData implements Parcelable {
    private int partId;             //部位ID
    private int planId;             //计划标识
    private String partName;        //部位名称
    private int partDrawableId;     //部位图片ID
    private String nextNursingDay;  //下次护理日期
    /**
     * Set only by callers; the Parcel constructor leaves it at 0.
     */
    private int nextDayCount = 0;   //下次护理距离现在的天数
    /**
     * Package-private, so code in the same package can reach it without the getter;
     * IplDailyData.CREATOR rebuilds it from a parcel.
     */
    List<IplDailyData> lsDaily;     //近期日历数据

    public int getPartDrawableId() {
        return partDrawableId;
    }

    public void setPartDrawableId(int partDrawableId) {
        this.partDrawableId = partDrawableId;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getNextNursingDay() {
        return nextNursingDay;
    }

    public void setNextNursingDay(String nextNursingDay) {
        this.nextNursingDay = nextNursingDay;
    }

    public List<IplDailyData> getLsDaily() {
        return lsDaily;
    }

    public void setLsDaily(List<IplDailyData> lsDaily) {
        this.lsDaily = lsDaily;
    }
    public IplNursingData() {

    }

    /**
     * Unknown codes come back as HrPartOxter because of the default in fromValue. That includes
     * the 0 of a fresh no-arg instance.
     */
    public IplPartType getPartType() {
        return IplPartType.fromValue(this.partId);
    }

    public int getNextDayCount() {
        return nextDayCount;
    }

    public void setNextDayCount(int nextDayCount) {
        this.nextDayCount = nextDayCount;
    }

    /**
     * Leaves planId and nextDayCount at 0 and lsDaily null. Note that partId is the second
     * argument and drawableId the third.
     */
    public IplNursingData(String partName, int partId, int drawableId, String nextNursingDay) {
        this.partName = partName;
        this.partDrawableId = drawableId;
        this.nextNursingDay = nextNursingDay;
        this.partId = partId;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order must match the Parcel constructor: two ints, a string, an int, a string, then the
     * typed list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.partId);
        dest.writeInt(this.planId);
        dest.writeString(this.partName);
        dest.writeInt(this.partDrawableId);
        dest.writeString(this.nextNursingDay);
        dest.writeTypedList(this.lsDaily);
    }

    protected IplNursingData(Parcel in) {
        this.partId = in.readInt();
        this.planId = in.readInt();
        this.partName = in.readString();
        this.partDrawableId = in.readInt();
        this.nextNursingDay = in.readString();
        this.lsDaily = in.createTypedArrayList(IplDailyData.CREATOR);
    }

    public static final Parcelable.Creator<IplNursingData> CREATOR = new Parcelable.Creator<IplNursingData>() {
        @Override
        public IplNursingData createFromParcel(Parcel source) {
            return new IplNursingData(source);
        }

        @Override
        public IplNursingData[] newArray(int size) {
            return new IplNursingData[size];
        }
    };
}
