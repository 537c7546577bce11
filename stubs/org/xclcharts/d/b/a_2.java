// Stand-in for XCL-Charts 2.x (obfuscated chart.CustomLineData, org.xclcharts.d.b.a in the code as a_2): a marker
// line from point pointIndex of series seriesIndex, drawn as XCL-Charts' renderer.b.a_2.
package org.xclcharts.d.b;

import org.xclcharts.d.e.h;
import org.xclcharts.d.e.q;
import org.xclcharts.renderer.XEnum;

public class a_2 {
    final org.xclcharts.renderer.b.a_2 line;

    public a_2(int seriesIndex, int pointIndex, org.xclcharts.d.e.a_2 anchor) {
        line = new org.xclcharts.renderer.b.a_2(seriesIndex, pointIndex, XEnum.AnchorStyle.valueOf(anchor.name()));
    }

    /** line colour */
    public void b(int color) {
        line.a(color);
    }

    public void a(q style) {
        line.a(XEnum.LineStyle.valueOf(style.name()));
    }

    public void a(h style) {
        line.a(XEnum.DataAreaStyle.valueOf(style.name()));
    }

    /** radius of the point marked */
    public void a(int radius) {
        line.b(radius);
    }

    /** as the chart kit draws it */
    public org.xclcharts.renderer.b.a_2 line() {
        return line;
    }
}
