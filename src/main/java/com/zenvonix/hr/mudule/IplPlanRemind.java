/*
 * Holds one reminder setting that is sent to the server: a record id, an on/off flag stored as an
 * int, a time string and the owning user id.
 */
package com.zenvonix.hr.mudule;

public class IplPlanRemind {
    private int id;
    /**
     * RemindClickListener stores 1 here when its time selector is opened and 0 otherwise.
     */
    private int isRemind;
    /**
     * Built by RemindClickListener as hour and minute, each passed through
     * DateUtils.formatTwoDigits and joined with a colon.
     */
    private String remindTime;
    private int userId;

    public int getId() {
        return id;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public String getRemindTime() {
        return remindTime;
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

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
