/*
 * Holds one user's reminder settings: an isRemind int, the days of the week and the time as
 * Strings, a reminder type and the owning userId. RemindBean fills it from the JSON key
 * userRemind, and each field has a same-named, same-typed twin in ShowRemindBean.
 */
package com.zenvonix.me.model;

public class UserRemind {
    private int id;
    private int isRemind;
    private String remindDayOfWeek;
    private String remindTime;
    private int remindType;
    private int userId;

    public int getId() {
        return id;
    }

    public int getIsRemind() {
        return isRemind;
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

    public int getUserId() {
        return userId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
