/*
 * Chart point that extends PointF with a label xVal, a data value yVal and a touch rectangle
 * rectF. compareTo orders by yVal only, so sorting ranks points by value. clone uses Object.clone,
 * which is shallow, so the copy shares the same rectF instance.
 */
package com.zenvonix.detection.ui.record;

import android.graphics.PointF;
import android.graphics.RectF;

public class PointData extends PointF implements Comparable<PointData>, Cloneable {
    public String xVal = "";
    public float yVal = 0.0f;
    public RectF rectF = new RectF(0.0f, 0.0f, 0.0f, 0.0f);

    public PointData(String xVal, float yVal) {
        this.xVal = xVal;
        this.yVal = yVal;
    }

    @Override
    public int compareTo(PointData pointData) {
        return Float.compare(this.yVal, pointData.yVal);
    }

    @Override
    public String toString() {
        return "PointData{xVal='" + this.xVal + "', yVal=" + this.yVal + ", rectF=" + this.rectF + '}';
    }

    @Override
    public PointData clone() {
        try {
            return (PointData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // Object.clone throws this only for classes that are not Cloneable; if it ever
            // happens, null is returned.
            return null;
        }
    }

    /**
     * This constructor sets only the screen coordinates; xVal stays empty and yVal stays 0.
     */
    public PointData(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
