// Stand-in for the chart kit (chartkit.core.line.ChartSeries), not to be had: a series' look, under the
// obfuscated names the app calls.
package chartkit.core.line;

import android.graphics.Paint;

import org.xclcharts.renderer.XEnum;

public class ChartSeries {
    /** The options of the value labels. */
    public static class Labels {
        /** The box drawn around a value label. */
        public static class Box {
            int borderColor;

            /** border colour */
            public void a(int color) {
                borderColor = color;
            }
        }

        final Box box = new Box();

        /** the label box */
        public Box e() {
            return box;
        }
    }

    final String key;
    final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Labels labels = new Labels();
    XEnum.LineStyle lineStyle;
    XEnum.DotStyle dotStyle = XEnum.DotStyle.DOT;
    boolean labelsVisible = true;
    int dotRadius = 6;

    ChartSeries(String key, int color) {
        this.key = key;
        linePaint.setColor(color);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        dotPaint.setColor(color);
    }

    /** the line's paint */
    public Paint f() {
        return linePaint;
    }

    /** the points' paint */
    public Paint a() {
        return dotPaint;
    }

    public void a(XEnum.LineStyle style) {
        lineStyle = style;
    }

    public void a(XEnum.DotStyle style) {
        dotStyle = style;
    }

    /** whether each point's value is written beside it */
    public void a(boolean visible) {
        labelsVisible = visible;
    }

    /** point radius */
    public void a(int radius) {
        dotRadius = radius;
    }

    /** the value labels' options */
    public Labels h() {
        return labels;
    }
}
