/*
 * Holds one hair-removal plan for a user and body part, with skin colour, hair density, maximum
 * gear, reminder flag and dates kept as yyyy-MM-dd strings. Plans move between Android components
 * as a Parcelable and are equal when their ID and part ID match. Two helpers turn the stored dates
 * into display text in the yyyy年MM月dd日 pattern. getNextDate needs beginDate to be set first.
 */
package com.zenvonix.hr.mudule;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.hr.enums.IplPartType;

import java.util.Calendar;
import java.util.Date;

/**
 * 脱毛计划表
 */
public class IplHairRemovePlan implements Parcelable {
    public IplHairRemovePlan() {

    }

    private int id = 1;                             //计划标识
    private int userId = 4022;                      //用户ID
    /**
     * Defaults to the code of IplPartType.HrPartBjl, which is 4.
     */
    private int partId = IplPartType.HrPartBjl.getValue();                        //部位ID
    private String skinColor = "N8";                     //皮肤颜色
    private int skinColorIndex = 0;                 //皮肤
    private int hairStateId = 1;                    //密度
    private int maxGear = 4;                        //手动测试选择最大档位
    private int isRemind = 1;                       //是否提醒
    /**
     * Start date in yyyy-MM-dd form, parsed by getNextDate; it stays null until setBeginDate or
     * the Parcel constructor fills it.
     */
    private String beginDate;
    private String nextHairRemoveDate = "2016-12-07"; //下次脱毛日期
    private String remindTime;                      //每次提醒时间

    private int stage;

    /**
     * 计划标识
     **/
    public int getId() {
        return id;
    }

    /**
     * 计划标识
     **/
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 用户ID
     **/
    public int getUserId() {
        return userId;
    }

    /**
     * 用户ID
     **/
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * 部位ID
     **/
    public int getPartId() {
        return partId;
    }

    /**
     * 部位ID
     **/
    public void setPartId(int partId) {
        this.partId = partId;
    }

    /**
     * 皮肤颜色
     **/
    public String getSkinColor() {
        return skinColor;
    }

    /**
     * 皮肤颜色
     **/
    public void setSkinColor(String skinColor) {
        this.skinColor = skinColor;
    }

    public int getSkinColorIndex() {
        return skinColorIndex;
    }

    public void setSkinColorIndex(int skinColorIndex) {
        this.skinColorIndex = skinColorIndex;
    }

    /**
     * 密度
     **/
    public int getHairStateId() {
        return hairStateId;
    }

    /**
     * 密度
     **/
    public void setHairStateId(int hairStateId) {
        this.hairStateId = hairStateId;
    }

    /**
     * 手动测试选择最大档位
     **/
    public int getMaxGear() {
        return maxGear;
    }

    /**
     * 手动测试选择最大档位
     **/
    public void setMaxGear(int maxGear) {
        this.maxGear = maxGear;
    }

    /**
     * 是否提醒
     **/
    public int getIsRemind() {
        return isRemind;
    }

    /**
     * 是否提醒
     **/
    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    /**
     * 下次脱毛日期
     **/
    public String getNextHairRemoveDate() {
        return nextHairRemoveDate;
    }

    /**
     * 下次脱毛日期
     **/
    public void setNextHairRemoveDate(String nextHairRemoveDate) {
        this.nextHairRemoveDate = nextHairRemoveDate;
    }

    /**
     * Reparses the stored yyyy-MM-dd string and rewrites it in the yyyy年MM月dd日 pattern; what a
     * string in any other form gives depends on DateUtils.parseDate and formatDate.
     */
    public String getNextHairRemoveDateCn() {
        Date date = DateUtils.parseDate(nextHairRemoveDate, "yyyy-MM-dd");
        return DateUtils.formatDate(date, "yyyy年MM月dd日");
    }

    /**
     * 每次提醒时间
     **/
    public String getRemindTime() {
        return remindTime;
    }

    /**
     * 每次提醒时间
     **/
    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * Adds nextWeek weeks to beginDate, so 10 gives the date 70 days later and a negative value
     * moves backwards, and returns it in the yyyy年MM月dd日 pattern. If beginDate parses to null,
     * cal.setTime throws; that or any other exception is printed, and the preset string is
     * returned instead.
     */
    public String getNextDate(int nextWeek) {
        String result = "2016-12-1";
        try {
            // 下次日期
            Calendar cal = Calendar.getInstance();
            Date beginDate = DateUtils.parseDate(this.beginDate, "yyyy-MM-dd");
            cal.setTime(beginDate);
            // Adding weeks rolls into the next year when the result passes the end of the year.
            cal.add(Calendar.WEEK_OF_YEAR, nextWeek);
            result = DateUtils.formatDate(cal.getTime(), "yyyy年MM月dd日");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    private int nextDayCount;

    //下次日期 计算距离当前天数
    public int getNextDayCount() {
        return nextDayCount;
    }

    public void setNextDayCount(int nextDayCount) {
        this.nextDayCount = nextDayCount;
    }

    /**
     * Two plans are equal when they share id and partId, whatever their other fields hold; because
     * of the exact-class check, a subclass instance is never equal to a plain plan.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if ((obj == null) || (obj.getClass() != IplHairRemovePlan.class))
            return false;
        IplHairRemovePlan objHarirRemovePlan = (IplHairRemovePlan) obj;
        if (this.id != objHarirRemovePlan.id)
            return false;
        if (this.partId != objHarirRemovePlan.partId)
            return false;
        return true;
    }

    /**
     * Uses the same two fields as equals, so equal plans hash alike; for id 2 and partId 4 it
     * gives 31 * 2 + 4 = 66.
     */
    @Override
    public int hashCode() {
        return 31 * id + partId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a field here needs the same change there, or later values land in the
     * wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.partId);
        dest.writeString(this.skinColor);
        dest.writeInt(this.hairStateId);
        dest.writeInt(this.maxGear);
        dest.writeString(this.beginDate);
        dest.writeInt(this.isRemind);
        dest.writeString(this.nextHairRemoveDate);
        dest.writeString(this.remindTime);
        dest.writeInt(this.stage);
    }

    /**
     * Reads in exactly the order writeToParcel writes; fields it reads nothing for, skinColorIndex
     * and nextDayCount, keep the values from their declarations.
     */
    protected IplHairRemovePlan(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.partId = in.readInt();
        this.skinColor = in.readString();
        this.hairStateId = in.readInt();
        this.maxGear = in.readInt();
        this.beginDate = in.readString();
        this.isRemind = in.readInt();
        this.nextHairRemoveDate = in.readString();
        this.remindTime = in.readString();
        this.stage = in.readInt();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must stay public,
     * static and named as it is.
     */
    public static final Parcelable.Creator<IplHairRemovePlan> CREATOR = new Parcelable.Creator<IplHairRemovePlan>() {
        @Override
        public IplHairRemovePlan createFromParcel(Parcel source) {
            return new IplHairRemovePlan(source);
        }

        @Override
        public IplHairRemovePlan[] newArray(int size) {
            return new IplHairRemovePlan[size];
        }
    };
}
