// Stand-in for XCL-Charts 2.x (chart.PointD, obfuscated as org.xclcharts.a.e): a point, as the chart kit's DataPoint.
package org.xclcharts.chart;

import chartkit.core.line.DataPoint;

public class PointD extends DataPoint {
    public PointD(double x, double y) {
        super(x, y);
    }
}
