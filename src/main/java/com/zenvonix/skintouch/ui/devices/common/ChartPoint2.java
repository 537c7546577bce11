package com.zenvonix.skintouch.ui.devices.common;

/**
 * A point of the result trend curve: its label and value; the tip shown at the point is its
 * value.
 */
public class ChartPoint2 {
    private String label;
    private final int value;

    public ChartPoint2(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getTip() {
        return String.valueOf(value);
    }
}
