// Stand-in for XCL-Charts 2.x (obfuscated chart.PointD, org.xclcharts.a.e): a point, as the chart kit's DataPoint.
package org.xclcharts.a;

import chartkit.core.line.DataPoint;

public class e extends DataPoint {
    public e(double x, double y) {
        super(x, y);
    }
}
