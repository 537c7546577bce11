/*
 * Holds one reminder of any kind in a single flat object, together with a Type tag naming the
 * kind. Its fields cover every field of RFModel and UserRemind, with the same names and types,
 * plus further fields that neither of those classes has. Fields left unset for a kind keep their
 * defaults, 0 for ints and null for Strings, so readers should check type before trusting a field.
 * Setters store values without checks.
 */
package com.zenvonix.me.model;

public class ShowRemindBean {

    /**
     * Four constants, matching the four kinds of content RemindBean holds.
     */
    public enum Type {
        RF,
        Hair,   // 脱毛
        Course, // 教程
        UserRemind // 镜子
    }

    private int id;
    /**
     * title, skinColor, maxGear, nextHairRemoveDate, sourceId and stage, along with partId and
     * hairStateId below, have no counterpart in RFModel or UserRemind. maxGear and
     * nextHairRemoveDate are Strings, so any numeric or date use means parsing them first.
     */
    private String title;
    private String skinColor;
    private String endDate;
    /**
     * remindType is a plain int copied as data and is separate from the Type enum held in type;
     * this class does not tie the two together, so setting one leaves the other unchanged.
     */
    private int remindType;
    private String maxGear;
    private String nextHairRemoveDate;
    private int sourceId;
    private String isEffect;
    private String beginDate;
    private int stage;
    private String nurseDayOfWeekArray;
    private int nurseType;
    private String userSkinAssess;
    private String remindDayOfWeek;
    private String lastestFinishedNurseDay;
    private int isRemind;
    private String remindTime;
    private int userSkinAssessId;
    private int partId;
    private int hairStateId;
    private int userId;
    /**
     * type starts as null and has no default. A switch on it before setType has run throws
     * NullPointerException, so a bean built from partial data needs its type set first.
     */
    private Type type;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getHairStateId() {
        return hairStateId;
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

    public String getMaxGear() {
        return maxGear;
    }

    public String getNextHairRemoveDate() {
        return nextHairRemoveDate;
    }

    public String getNurseDayOfWeekArray() {
        return nurseDayOfWeekArray;
    }

    public int getNurseType() {
        return nurseType;
    }

    public int getPartId() {
        return partId;
    }

    public String getRemindDayOfWeek() {
        return remindDayOfWeek;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getRemindType() {
        return remindType;
    }

    public String getSkinColor() {
        return skinColor;
    }

    public int getSourceId() {
        return sourceId;
    }

    public int getStage() {
        return stage;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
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

    public void setHairStateId(int hairStateId) {
        this.hairStateId = hairStateId;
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

    public void setMaxGear(String maxGear) {
        this.maxGear = maxGear;
    }

    public void setNextHairRemoveDate(String nextHairRemoveDate) {
        this.nextHairRemoveDate = nextHairRemoveDate;
    }

    public void setNurseDayOfWeekArray(String nurseDayOfWeekArray) {
        this.nurseDayOfWeekArray = nurseDayOfWeekArray;
    }

    public void setNurseType(int nurseType) {
        this.nurseType = nurseType;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public void setRemindDayOfWeek(String remindDayOfWeek) {
        this.remindDayOfWeek = remindDayOfWeek;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public void setSkinColor(String skinColor) {
        this.skinColor = skinColor;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Type type) {
        this.type = type;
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
