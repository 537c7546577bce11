/*
 * Plain holder for one user's reminder setting: an on/off flag, a time string, days of the week
 * and a reminder kind. Values are kept as raw ints and strings, with no checks or parsing.
 */
package com.zenvonix.detection.model;

/**
 * 类名称：DetectionRemindMode
 * 类描述：提示数据表模型
 *
 */
public class DetectionRemindMode {
    private int id;                     //数据ID
    private int userId;                //检测提示数据表外键-用户
    private int isRemind;               //是否打开提示  1：提示  2：不提示
    /**
     * Stored as text, and this class enforces no format.
     */
    private String remindTime;          //提示时间
    private String remindDayOfWeek;     //每周中的几天
    private int remindType;             //提示类型  1：固定时间提示  2：24小时内提示1次  4小时后提示

    /**
     * Adds nothing beyond Object's constructor, so the ints start at 0 and the strings at null.
     */
    public DetectionRemindMode(){
        super();
    }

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
