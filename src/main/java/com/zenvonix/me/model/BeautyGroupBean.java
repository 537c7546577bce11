/*
 * A read-only group record with no setters, so its fields can be filled only by reflection-based
 * parsing.
 */
package com.zenvonix.me.model;

/**
 * A group the user has joined.
 */
public class BeautyGroupBean {
    private int id;
    private String title;
    private String remark;
    private String cover;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public String getCover() {
        return cover;
    }
}
