/*
 * Holds one skin care plan: its status and type as enums, and its begin, end, join and finish
 * dates. It travels between Android components as a Parcelable. The int setters turn codes into
 * enums through SkinPlanType.fromCode and SkinPlanStatus.fromCode, and writeToParcel turns them
 * back with getCode, so the parcel holds plain ints. compareTo orders plans by status code and
 * then by join date. invokeMethod is a separate static helper that reads a property, or a dotted
 * path of properties, from any object through its public get methods.
 */
package com.zenvonix.cblib.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvonix.cblib.common.enums.SkinPlanStatus;
import com.zenvonix.cblib.common.enums.SkinPlanType;
import com.zenvonix.cblib.common.utils.Logger;

import java.lang.reflect.Method;
import java.util.Date;

/**
 * SkinPlanBean:护肤计划
 */
public class SkinPlanBean implements Parcelable ,Comparable<SkinPlanBean>{

    /**
     * Request status codes. The leading zeros make these octal literals, which for 0 to 3 equal
     * their decimal values, and -01 is -1.
     */
    public enum SkinPlanReqStatus{
        SkinPlanReqStatusUnknown(-01),
        SkinPlanReqStatusCommitted(00),
        SkinPlanReqStatusJoin(01),
        SkinPlanReqStatusFinish(02),
        SkinPlanReqStatusClock(03);

        /**
         * Only 0, 1 and 2 map to named constants; every other code, -1 included, falls to
         * SkinPlanReqStatusUnknown.
         */
        public static SkinPlanReqStatus valueOf(int nValue){
            switch (nValue){
                case 00:
                    return SkinPlanReqStatusCommitted;
                case 01:
                    return SkinPlanReqStatusJoin;
                case 02:
                    return SkinPlanReqStatusFinish;
                default:
                    return SkinPlanReqStatusUnknown;
            }
        }
        private int value = 0;
        private SkinPlanReqStatus(int value){    //必须是private的，否则编译错误
            this.value = value;
        }

        public int value() {
            return this.value;
        }

    }

    boolean isOverTime;
    int     planId;
    SkinPlanStatus         skinPlanStatus;
    SkinPlanType           skinPlanType;
    /**
     * reqStatus, remark and skinPlanStatusText are not written to the parcel, so a bean rebuilt by
     * CREATOR has them null.
     */
    SkinPlanReqStatus      reqStatus;  //请求相关状态
    String  planName;
    Date    beginDate;
    Date    endDate;
    Date    joinDate;
    Date    finishDate;
    String  checkRecord;
    String  skinPlanStatusText;
    String remark;

    public boolean isOverTime() {
        return isOverTime;
    }

    public void setOverTime(boolean overTime) {
        isOverTime = overTime;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public SkinPlanType getSkinPlanType() {
        return skinPlanType;
    }

    public void setSkinPlanType(SkinPlanType skinPlanType) {
        this.skinPlanType = skinPlanType;
    }

    public void setSkinPlanType(int nSkinPlanType) {
        setSkinPlanType(SkinPlanType.fromCode(nSkinPlanType));
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(Date joinDate) {
        this.joinDate = joinDate;
    }

    public Date getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(Date finishDate) {
        this.finishDate = finishDate;
    }

    /**
     * Returns an empty string instead of null, so callers can use the record without a null check;
     * the field itself stays null.
     */
    public String getCheckRecord() {
        if (this.checkRecord == null)
            return "";
        return checkRecord;
    }

    public void setCheckRecord(String checkRecord) {
        this.checkRecord = checkRecord;
    }


    public SkinPlanStatus getSkinPlanStatus() {
        return skinPlanStatus;
    }

    public void setSkinPlanStatus(SkinPlanStatus skinPlanStatus) {
        this.skinPlanStatus = skinPlanStatus;
    }
    public void setSkinPlanStatus(int nSkinPlanStatus) {
        setSkinPlanStatus(SkinPlanStatus.fromCode(nSkinPlanStatus));
    }

    public SkinPlanReqStatus getReqStatus() {
        return reqStatus;
    }

    public void setReqStatus(SkinPlanReqStatus reqStatus) {
        this.reqStatus = reqStatus;
    }

    public String getSkinPlanStatusText() {
        return skinPlanStatusText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Starts with an unknown type and status, so writeToParcel has a type and a status, and
     * compareTo a status, to read the code from.
     */
    public SkinPlanBean(){
        setSkinPlanType(SkinPlanType.SkinPlanTypeUnknown);
        setSkinPlanStatus(SkinPlanStatus.SkinPlanStatusUnknown);
    }

    /**
     * 基于属性名称，获取该对象这个属性的值
     * @param property 属性名称，格式为ClassName.ClassName Or ClassName.FieldName
     * @param object 取值的对象
     * @return 对象对应属性的值
     */
    public static Object invokeMethod(String property, Object object){
        // A null object ends the lookup with null, whether it is the starting object or a getter
        // result partway along a path.
        if (null == object) return null;
        try {
            // A name without a dot is the last step: it is capitalised and its public no-argument
            // getter is called, e.g. planName calls getPlanName. Only get-prefixed getters are
            // found, so the boolean isOverTime cannot be reached this way.
            if (!property.contains(".")){
                String methodName = "get" + getMethodName(property);
                return object.getClass().getMethod(methodName).invoke(object);
            }
            // For a path such as a.b, getA is called on this object and b is then resolved on the
            // result; deeper paths repeat this one dot at a time.
            String methodName = "get" + getMethodName(property.substring(0, property.indexOf(".")));
            Method method = object.getClass().getMethod(methodName);
            return invokeMethod(property.substring(property.indexOf(".") + 1), method.invoke(object));
        } catch (Exception e){
            Logger.logThrowable(e.toString(),e);
        }
        return null;
    }
    /**
     * 返回将字符串第一个字符转为大写字母，其余不变的字符串
     *
     * @param s  待转字符串
     * @return   所得字符串
     */
    private static String getMethodName(String s) {
        // Works on the bytes of the default charset and uppercases the first byte only if it is
        // ASCII a to z, e.g. planId becomes PlanId. An empty string throws on b[0].
        byte[] b = s.getBytes();
        if (b[0] >= 'a' && b[0] <= 'z')
            b[0] = (byte) (b[0] - 'a' + 'A');
        return new String(b);
    }


    /**
     * Reads fields in the exact order writeToParcel writes them; changing one side without the
     * other shifts every later read.
     */
    public static final Parcelable.Creator<SkinPlanBean>CREATOR = new Creator<SkinPlanBean>() {

        @Override
        public SkinPlanBean createFromParcel(Parcel source) {

            SkinPlanBean bean = new SkinPlanBean();
            bean.isOverTime = (source.readInt() ==1);
            bean.planId = source.readInt();

            bean.setSkinPlanType(source.readInt());
            bean.setSkinPlanStatus(source.readInt());
            bean.planName = source.readString();
            long lBeginDate = source.readLong();
            long lEndDate = source.readLong();
            long lJoinDate = source.readLong();
            long lFinishDate = source.readLong();
            // -1 is the sentinel writeToParcel uses for a null date, so those dates stay null
            // here.
            if (lBeginDate != -1)
                bean.beginDate = new Date(lBeginDate);
            if (lEndDate != -1)
                bean.endDate = new Date(lEndDate);
            if (lJoinDate != -1)
                bean.joinDate = new Date(lJoinDate);
            if (lFinishDate != -1)
                bean.finishDate = new Date(lFinishDate);
            bean.checkRecord = source.readString();
            return bean;
        }

        @Override
        public SkinPlanBean[] newArray(int size) {
            return new SkinPlanBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes as 1 or 0 because the read side compares against 1.
        dest.writeInt(isOverTime?1:0);
        dest.writeInt(planId);

        // Type and status must be non-null here. The constructor sets unknown values, but a null
        // passed to the enum setters would make this throw.
        dest.writeInt(skinPlanType.getCode());
        dest.writeInt(skinPlanStatus.getCode());

        dest.writeString(planName);
        if (beginDate != null)
            dest.writeLong(beginDate.getTime());
        else
            dest.writeLong(-1);
        if (endDate != null)
            dest.writeLong(endDate.getTime());
        else
            dest.writeLong(-1);
        if (joinDate != null)
            dest.writeLong(joinDate.getTime());
        else
            dest.writeLong(-1);
        if (finishDate != null)
            dest.writeLong(finishDate.getTime());
        else
            dest.writeLong(-1);
        dest.writeString(checkRecord);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(SkinPlanBean another) {
        if (this==another){
            return 0;
        }
        // Sorts by status code first, e.g. codes 1 and 2 give a negative result. Join dates are
        // compared, earlier first, only when the codes tie, and then both beans need a non-null
        // joinDate.
        int nResult = Integer.valueOf(getSkinPlanStatus().getCode()).compareTo(Integer.valueOf(another.getSkinPlanStatus().getCode()));
        if (nResult == 0) {
            nResult = Long.valueOf(getJoinDate().getTime()).compareTo(Long.valueOf(another.getJoinDate().getTime()));
        }
        return nResult;
    }

    @Override
    public int hashCode() {
        // Example: planId 2 with a null checkRecord gives 62. The record's hash is added after the
        // multiply, not multiplied in.
        final int prime = 31;
        int result = prime * planId;
        result = result
                + ((checkRecord == null) ? 0 : checkRecord.hashCode());
        return result;
    }
}
