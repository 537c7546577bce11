/*
 * Holds one reminder schedule record with its user, date range, reminder switch and
 * skin-assessment link. Every field shares its name and type with a field of ShowRemindBean, so
 * each value can be copied across one to one.
 */
package com.zenvonix.me.model;

public class RFModel {
    private String beginDate;
    private String endDate;
    private int id;
    /**
     * isEffect is a String while isRemind is an int, so the two flags must be compared
     * differently: by string equality for the first and by number for the second.
     */
    private String isEffect;
    private int isRemind;
    /**
     * Dates, the remind time and lastestFinishedNurseDay are all raw Strings; no format is
     * enforced here.
     */
    private String lastestFinishedNurseDay;
    /**
     * The days of the week live in one String rather than a list, so splitting or parsing it is
     * left to whoever reads it.
     */
    private String nurseDayOfWeekArray;
    private int nurseType;
    private String remindTime;
    private int userId;
    private String userSkinAssess;
    private int userSkinAssessId;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getIsEffect() {
        return isEffect;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public String getLastestFinishedNurseDay() {
        return lastestFinishedNurseDay;
    }

    public String getNurseDayOfWeekArray() {
        return nurseDayOfWeekArray;
    }

    public int getNurseType() {
        return nurseType;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserSkinAssess() {
        return userSkinAssess;
    }

    public int getUserSkinAssessId() {
        return userSkinAssessId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsEffect(String isEffect) {
        this.isEffect = isEffect;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public void setLastestFinishedNurseDay(String lastestFinishedNurseDay) {
        this.lastestFinishedNurseDay = lastestFinishedNurseDay;
    }

    public void setNurseDayOfWeekArray(String nurseDayOfWeekArray) {
        this.nurseDayOfWeekArray = nurseDayOfWeekArray;
    }

    public void setNurseType(int nurseType) {
        this.nurseType = nurseType;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserSkinAssess(String userSkinAssess) {
        this.userSkinAssess = userSkinAssess;
    }

    public void setUserSkinAssessId(int userSkinAssessId) {
        this.userSkinAssessId = userSkinAssessId;
    }
}
