// Stand-in for XCL-Charts 2.x (event.click.PointPosition, obfuscated as org.xclcharts.c.a.c): the point a touch hit,
// as the chart kit's HitPoint.
package org.xclcharts.event.click;

import android.graphics.PointF;

import chartkit.core.event.click.HitPoint;
import chartkit.core.line.DataPoint;

public class PointPosition {
    private final HitPoint hit;

    public PointPosition(HitPoint hit) {
        this.hit = hit;
    }

    /** where the point is drawn */
    public PointF getPosition() {
        return hit.f();
    }

    /** a description of the hit */
    public String getPointInfo() {
        return hit.e();
    }

    /** the point's data */
    public DataPoint c() {
        return hit.d();
    }

    /** the series' index */
    public int getDataID() {
        return hit.b();
    }

    /** the point's index in its series */
    public int getDataChildID() {
        return hit.a();
    }
}
