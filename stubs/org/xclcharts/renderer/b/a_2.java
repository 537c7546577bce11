// Stand-in for XCL-Charts (obfuscated custom line, org.xclcharts.renderer.b.a in the code as a_2): a marker line
// from point pointIndex of series seriesIndex, anchored as AnchorStyle says.
package org.xclcharts.renderer.b;

import android.graphics.Color;

import org.xclcharts.renderer.XEnum;

public class a_2 {
    public final int seriesIndex;
    public final int pointIndex;
    public final XEnum.AnchorStyle anchor;
    public int color = Color.BLACK;
    public XEnum.LineStyle lineStyle;
    public XEnum.DataAreaStyle areaStyle;
    public int radius = 6;

    public a_2(int seriesIndex, int pointIndex, XEnum.AnchorStyle anchor) {
        this.seriesIndex = seriesIndex;
        this.pointIndex = pointIndex;
        this.anchor = anchor;
    }

    /** line colour */
    public void a(int color) {
        this.color = color;
    }

    public void a(XEnum.LineStyle style) {
        lineStyle = style;
    }

    public void a(XEnum.DataAreaStyle style) {
        areaStyle = style;
    }

    /** radius of the point marked */
    public void b(int radius) {
        this.radius = radius;
    }
}
