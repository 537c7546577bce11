// Stand-in for XCL-Charts 2.x (chart.SplineData, obfuscated as org.xclcharts.a.g): a line series under the 2.x names,
// drawn as a chart kit LineSeries.
package org.xclcharts.chart;

import android.graphics.Paint;

import org.xclcharts.d.e.j;
import org.xclcharts.d.e.q;
import org.xclcharts.renderer.XEnum;

import java.util.List;

import chartkit.core.line.ChartSeries;
import chartkit.core.line.LineSeries;

public class SplineData {
    /** The value labels' options. */
    public class Label {
        /** the label box */
        public ChartSeries.Labels.Box d() {
            return series.h().e();
        }
    }

    final LineSeries series;
    private final List<PointD> points;
    private final Label label = new Label();

    public SplineData(String key, List<PointD> points, int color) {
        series = new LineSeries(key, points, color);
        this.points = points;
    }

    public List<PointD> getLineDataSet() {
        return points;
    }

    public Paint getLinePaint() {
        return series.f();
    }

    public Paint getDotPaint() {
        return series.a();
    }

    public void setLineStyle(q style) {
        series.a(XEnum.LineStyle.valueOf(style.name()));
    }

    public void setDotStyle(j style) {
        series.a(XEnum.DotStyle.valueOf(style.name()));
    }

    /** whether each point's value is written beside it */
    public void setLabelVisible(boolean visible) {
        series.a(visible);
    }

    /** point radius */
    public void setDotRadius(int radius) {
        series.a(radius);
    }

    public Label getLabelOptions() {
        return label;
    }
}
