package com.zenvonix.cblib.common.model;

/** The data of a line chart: the x labels, the y ticks and one value per label. */
public class LineDataMode {
    public String[] xData;
    public int[] yData;
    public float[] values;

    /** The number of values. */
    public int getSize() {
        return values == null ? 0 : values.length;
    }
}
