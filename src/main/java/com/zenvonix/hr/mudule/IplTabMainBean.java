/*
 * Pairs a title string with an integer total, as plain getters and setters with no checks or
 * logic.
 */
package com.zenvonix.hr.mudule;

public class IplTabMainBean {

    private String iplTitle;
    private int iplTotal;

    public String getIplTitle() {
        return iplTitle;
    }

    public int getIplTotal() {
        return iplTotal;
    }

    public void setIplTitle(String iplTitle) {
        this.iplTitle = iplTitle;
    }

    public void setIplTotal(int iplTotal) {
        this.iplTotal = iplTotal;
    }
}
