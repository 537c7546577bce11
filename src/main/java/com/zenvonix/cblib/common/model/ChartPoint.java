package com.zenvonix.cblib.common.model;

/** A point of a score chart: its label on the x axis, its score, and the tip shown on it. */
public class ChartPoint {
    private String x;
    private int y;
    private String tips;

    public ChartPoint(String x, int y) {
        this.x = x;
        this.y = y;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    /** The tip's text; null lets the chart show the score. */
    public String getTips() {
        return tips;
    }
}
