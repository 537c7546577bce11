/*
 * A read-only plan record with no setters. Its dates and times stay as strings and are never
 * parsed here, so their format is whatever the source sends.
 */
package com.zenvonix.me.model;

/**
 * A hair removal plan as listed among the user's reminders.
 */
public class HairModel {
    private int id;
    private int userId;
    private int partId;
    private String skinColor;
    private int hairStateId;
    private String maxGear;
    private String beginDate;
    /**
     * Kept as an int flag rather than a boolean, so values other than 0 and 1 pass through
     * unchanged.
     */
    private int isRemind;
    private String nextHairRemoveDate;
    private String remindTime;
    /**
     * Passed through as given; nothing here limits its range.
     */
    private int stage;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getPartId() {
        return partId;
    }

    public String getSkinColor() {
        return skinColor;
    }

    public int getHairStateId() {
        return hairStateId;
    }

    public String getMaxGear() {
        return maxGear;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public String getNextHairRemoveDate() {
        return nextHairRemoveDate;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public int getStage() {
        return stage;
    }
}
