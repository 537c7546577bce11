package com.zenvonix.cblib.common.cache.bean;

/**
 * One point of a score history: its label (the test's date) and its score.
 */
public class SkinScore {
    private String label;
    private int value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** The label, which is the date the score was taken. */
    public String getDate() {
        return label;
    }

    public int getScore() {
        return value;
    }
}
