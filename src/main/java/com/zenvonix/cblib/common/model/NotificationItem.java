/*
 * A push message is filled in field by field through setters, each of which stores its value with
 * no check or conversion.
 */
package com.zenvonix.cblib.common.model;

import java.util.Date;

/** A push message as the app keeps it: when it came, its type, product, cover and texts. */
public class NotificationItem {
    /**
     * The Date is kept by reference, so later changes made to the passed Date object show up in
     * this item too.
     */
    private Date date;
    private int type;
    /**
     * productId is a primitive long, so an unset product reads as 0 rather than null.
     */
    private long productId;
    private String remark;
    private String cover;
    private String title;
    private String activityTitle;
    private String activityContent;

    public void setDate(Date date) {
        this.date = date;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityContent(String activityContent) {
        this.activityContent = activityContent;
    }
}
