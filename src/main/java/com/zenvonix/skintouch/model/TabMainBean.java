/*
 * Plain holder for a title and a count on each of the RF and IPL sides, with no checks on what is
 * set.
 */
package com.zenvonix.skintouch.model;

public class TabMainBean {
    private String rfTitle;
    private String iplTitle;
    /**
     * Totals start at 0 and titles at null until their setters run.
     */
    private int rfTotal;
    private int iplTotal;

    public TabMainBean() {
    }

    public String getIplTitle() {
        return this.iplTitle;
    }

    public int getIplTotal() {
        return this.iplTotal;
    }

    public String getRfTitle() {
        return this.rfTitle;
    }

    public int getRfTotal() {
        return this.rfTotal;
    }

    public void setIplTitle(String iplTitle) {
        this.iplTitle = iplTitle;
    }

    public void setIplTotal(int iplTotal) {
        this.iplTotal = iplTotal;
    }

    public void setRfTitle(String rfTitle) {
        this.rfTitle = rfTitle;
    }

    public void setRfTotal(int rfTotal) {
        this.rfTotal = rfTotal;
    }
}
