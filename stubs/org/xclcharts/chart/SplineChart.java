// Stand-in for XCL-Charts 2.x (chart.SplineChart, obfuscated as org.xclcharts.a.f): the 2.x names of a line chart,
// drawn by the chart kit's LineChartRender; each member says which of its calls it is.
package org.xclcharts.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.xclcharts.d.e.j;
import org.xclcharts.d.e.s;
import org.xclcharts.d.e.w;
import org.xclcharts.renderer.XEnum;
import org.xclcharts.view.ChartView;

import java.util.ArrayList;
import java.util.List;

import chartkit.core.line.LineChartRender;
import chartkit.core.line.LineSeries;

public class SplineChart implements ChartView.Pannable {
    /** The legend. */
    public class Legend {
        public void a(w align) {
            chart.s().a(XEnum.VerticalAlign.valueOf(align.name()));
        }

        /** the keys' text paint */
        public Paint c() {
            return chart.s().e();
        }

        /** the key markers' paint */
        public Paint d() {
            return chart.s().b();
        }
    }

    /** The value axis. */
    public class DataAxis {
        public void a(double max) {
            chart.P().a(max);
        }

        public void b(double step) {
            chart.P().b(step);
        }

        /** hides the axis line */
        public void f() {
            chart.P().h();
        }
    }

    /** The labels, grid rows and average line (the kit's Grid). */
    public class Axis {
        /** the average line's label paint */
        public Paint j() {
            return chart.K().a();
        }

        /** the category labels' paint */
        public Paint l() {
            return chart.K().e();
        }

        /** shows a vertical grid line at each category */
        public void m() {
            chart.K().j();
        }

        /** shows the horizontal grid rows */
        public void h() {
            chart.K().i();
        }

        public void a(org.xclcharts.d.e.b style) {
            chart.K().a(XEnum.AxisLineStyle.valueOf(style.name()));
        }

        public void d(int margin) {
            chart.K().b(margin);
        }

        public void a(Paint paint) {
            chart.K().a(paint);
        }

        public void a(float rows) {
            chart.K().a(rows);
        }

        public void a(String averageLabel) {
            chart.K().a(averageLabel);
        }

        public void a(int averageColor) {
            chart.K().a(averageColor);
        }
    }

    /** The tooltip at a point. */
    public class ToolTip {
        /** where it is drawn; clears the texts */
        public void setCurrentXY(float x, float y) {
            chart.E().b(x, y);
        }

        public void setStyle(org.xclcharts.d.e.k style) {
            chart.E().a(XEnum.DyInfoStyle.valueOf(style.name()));
        }

        /** border paint */
        public void a(Paint paint) {
            chart.E().a(paint);
        }

        /** background paint */
        public void b(Paint paint) {
            chart.E().b(paint);
        }

        /** adds a line of text */
        public void addToolTip(String text, Paint paint) {
            chart.E().b(text, paint);
        }
    }

    /** The state of a pan by touch. */
    public class Pan {
        /** where the touch ended */
        public void a(float x, float y) {
            chart.j().a(x, y);
        }

        /** whether the chart moved since it was last asked */
        public boolean b() {
            return chart.j().d();
        }
    }

    /** The title. */
    public class Title {
        /** hides the title */
        public void b() {
            chart.q().e();
        }
    }

    private final LineChartRender chart = new LineChartRender();
    private final Legend legend = new Legend();
    private final DataAxis dataAxis = new DataAxis();
    private final Axis axis = new Axis();
    private final Title title = new Title();
    private final ToolTip toolTip = new ToolTip();
    private final Pan pan = new Pan();
    private final org.xclcharts.d.d.g grid = new org.xclcharts.d.d.g(chart);
    private List<SplineData> lines = new ArrayList<>();
    private List<j> dotStyles;

    /** padding: left, top, right, bottom */
    public void setPadding(int left, int top, int right, int bottom) {
        chart.b(left, top, bottom, right);
    }

    /** the view's size */
    public void setChartRange(int w, int h) {
        chart.d(w, h);
    }

    public void setTitle(String text) {
        chart.a(text);
    }

    public Legend E() {
        return legend;
    }

    /** line width */
    public void b(int width) {
        chart.d(width);
    }

    /** line width of the selected point */
    public void a(int width) {
        chart.e(width);
    }

    /** hides the plot border */
    public void N() {
        chart.A();
    }

    /** category labels */
    public void a(List<String> labels) {
        chart.b(labels);
    }

    /** the series */
    public void b(List<SplineData> series) {
        lines = series;
    }

    public DataAxis g() {
        return dataAxis;
    }

    /** the largest category x */
    public void a(double max) {
        chart.b(max);
    }

    /** no panning */
    public void V() {
        chart.c();
    }

    /** pans over the plot area's extended width */
    public void U() {
        chart.e();
    }

    public LineChartRender.PlotArea C() {
        return chart.o();
    }

    /** the smallest value */
    public void b(double min) {
        chart.c(min);
    }

    public org.xclcharts.d.d.g D() {
        return grid;
    }

    public Axis h() {
        return axis;
    }

    /** hides the value axis labels */
    public void ab() {
        chart.b();
    }

    /** hides the legend */
    public void O() {
        chart.z();
    }

    public Title B() {
        return title;
    }

    /** pans, sideways for either mode (the kit pans sideways only) */
    public void a(s mode) {
        chart.a(mode == null ? null : XEnum.PanMode.HORIZONTAL);
    }

    /** listens for touches on points */
    public void R() {
        chart.d();
    }

    /** each point's style, by index */
    public void c(List<j> styles) {
        dotStyles = styles;
        List<XEnum.DotStyle> kit = null;
        if (styles != null) {
            kit = new ArrayList<>();
            for (j style : styles) kit.add(XEnum.DotStyle.valueOf(style.name()));
        }
        chart.d(kit);
    }

    public List<j> e() {
        return dotStyles;
    }

    /** the selected point's index */
    public void c(int index) {
        chart.f(index);
    }

    /** hides the marker lines */
    public void t() {
        chart.B();
    }

    /** text size of the marker labels */
    public void f(int size) {
        chart.a(size);
    }

    /** shows the marker lines */
    public void v() {
        chart.G();
    }

    /** marker lines */
    public void e(List<org.xclcharts.d.b.a_2> markers) {
        List<org.xclcharts.renderer.b.a_2> kit = new ArrayList<>();
        for (org.xclcharts.d.b.a_2 m : markers) kit.add(m.line());
        chart.a(kit);
    }

    /** whether the chart pans */
    public boolean Z() {
        return chart.k();
    }

    public Pan aa() {
        return pan;
    }

    /** whether touches on points are listened for */
    public boolean getListenItemClickStatus() {
        return chart.D();
    }

    /** the point nearest a touch at (x, y), or null */
    public org.xclcharts.event.click.PointPosition getPositionRecord(float x, float y) {
        chart.c(series());
        chartkit.core.event.click.HitPoint hit = chart.k(x, y);
        return hit == null ? null : new org.xclcharts.event.click.PointPosition(hit);
    }

    public ToolTip getToolTip() {
        return toolTip;
    }

    private List<LineSeries> series() {
        List<LineSeries> series = new ArrayList<>();
        for (SplineData line : lines) series.add(line.series);
        return series;
    }

    /** draws the chart */
    public void t(Canvas canvas) {
        chart.c(series());
        chart.b(canvas);
    }

    @Override
    public void pan(float dx) {
        chart.pan(dx);
    }
}
