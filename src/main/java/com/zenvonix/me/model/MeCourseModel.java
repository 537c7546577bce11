/*
 * A read-only reminder record with no setters. Its remind time stays an unparsed string, and
 * isRemind is an int flag, not a boolean.
 */
package com.zenvonix.me.model;

/**
 * A skin care course reminder: sourceId is the course.
 */
public class MeCourseModel {
    private int id;
    private int userId;
    private int remindType;
    private int isRemind;
    private String remindTime;
    private String title;
    private int sourceId;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getRemindType() {
        return remindType;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getTitle() {
        return title;
    }

    public int getSourceId() {
        return sourceId;
    }
}
