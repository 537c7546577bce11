/*
 * Carries the data for one trend view: title labels, per-point oily and water values, an integer
 * average for each series, and an advice text, all set through the constructor or setters with no
 * checks.
 */
package com.zenvonix.cblib.common.model;

public class TrendAnalysisDataGroup {

    private double[] waterData;
    private double[] oilyData;
    private String[] titles;
    private int oilyAverageValue;
    private int waterAverageValue;
    private String advice;

    public TrendAnalysisDataGroup() {
    }

    /**
     * Takes oily data before water data, the reverse of the field order, so swapped arguments
     * silently swap the two series. The arrays are stored by reference, so later edits by the
     * caller show through.
     */
    public TrendAnalysisDataGroup(String[] titles, double[] oilyData, double[] waterData, int oilyAverageValue, int waterAverageValue, String advice) {
        this.titles = titles;
        this.oilyData = oilyData;
        this.waterData = waterData;
        this.oilyAverageValue = oilyAverageValue;
        this.waterAverageValue = waterAverageValue;
        this.advice = advice;
    }

    public double[] getWaterData() {
        return waterData;
    }

    public void setWaterData(double[] waterData) {
        this.waterData = waterData;
    }

    public double[] getOilyData() {
        return oilyData;
    }

    public void setOilyData(double[] oilyData) {
        this.oilyData = oilyData;
    }

    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public int getOilyAverageValue() { return this.oilyAverageValue; }

    public void setOilyAverageValue(int averageValue) { this.oilyAverageValue = averageValue; }

    public int getWaterAverageValue() { return this.waterAverageValue; }

    public void setWaterAverageValue(int averageValue) { this.waterAverageValue = averageValue; }

    public String getAdvice() { return this.advice; }

    public void setAdvice(String advice) { this.advice = advice; }
}
