package com.zenvonix.cblib.common.model;

/**
 * One column of a moisture chart: its label and value.
 */
public class MoistChartData {
    private final String xItem;
    private final int yItem;

    public MoistChartData(String xItem, int yItem) {
        this.xItem = xItem;
        this.yItem = yItem;
    }

    public String getxItem() {
        return xItem;
    }

    public int getyItem() {
        return yItem;
    }
}
