// Stand-in for the chart kit (chartkit.core.event.click.HitPoint), not to be had: the point a touch hit.
package chartkit.core.event.click;

import android.graphics.PointF;

import chartkit.core.line.DataPoint;

public class HitPoint {
    private final int series;
    private final int index;
    private final DataPoint point;
    private final PointF position;

    public HitPoint(int series, int index, DataPoint point, PointF position) {
        this.series = series;
        this.index = index;
        this.point = point;
        this.position = position;
    }

    /** the point's index in its series */
    public int a() {
        return index;
    }

    /** the series' index */
    public int b() {
        return series;
    }

    /** the point's data */
    public DataPoint d() {
        return point;
    }

    /** a description of the hit */
    public String e() {
        return "series " + series + " point " + index + " (" + point.x + ", " + point.y + ")";
    }

    /** where the point is drawn */
    public PointF f() {
        return position;
    }
}
