// Stand-in for XCL-Charts 2.x (obfuscated event.click.PointPosition, org.xclcharts.c.a.c): the point a touch hit,
// as the chart kit's HitPoint.
package org.xclcharts.c.a;

import android.graphics.PointF;

import chartkit.core.event.click.HitPoint;
import chartkit.core.line.DataPoint;

public class c {
    private final HitPoint hit;

    public c(HitPoint hit) {
        this.hit = hit;
    }

    /** where the point is drawn */
    public PointF a() {
        return hit.f();
    }

    /** a description of the hit */
    public String b() {
        return hit.e();
    }

    /** the point's data */
    public DataPoint c() {
        return hit.d();
    }

    /** the series' index */
    public int g() {
        return hit.b();
    }

    /** the point's index in its series */
    public int h() {
        return hit.a();
    }
}
