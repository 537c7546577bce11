/*
 * Plain holder for a reminder setting: an id, a user, an on/off flag, a time, days of the week and
 * a reminder kind, all stored exactly as given.
 */
package com.zenvonix.detection.model;

/**
 * 类名称：MirrorRemain
 * <p>
 * 类描述：镜子提醒
 */
public class MirrorRemain {

    private int id;
    /**
     * A String here, unlike the int userId in DetectionRemindMode, so copying between the two
     * classes needs a conversion.
     */
    private String userId;
    private int isRemind;
    private String remindTime;
    private String remindDayOfWeek;
    private int remindType;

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

    public String getUserId() {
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

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
