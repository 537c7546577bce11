/*
 * Holds a title string and an integer total as a plain mutable pair, with no defaults beyond
 * Java's null and zero.
 */
package com.zenvonix.rf.model;

/**
 * 射频首页Tab页面实体
 */

public class RfTabMainBean {
    private  String rfTitle; //标题
    private  int  rfTotal;//数值


    public String getRfTitle() {
        return rfTitle;
    }

    public int getRfTotal() {
        return rfTotal;
    }

    public void setRfTitle(String rfTitle) {
        this.rfTitle = rfTitle;
    }

    public void setRfTotal(int rfTotal) {
        this.rfTotal = rfTotal;
    }
}
