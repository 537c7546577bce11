// Stand-in for the chart kit's line chart (chartkit.core.line.LineChartRender), not to be had: draws line series
// over category labels, with grid rows, an average line, marker lines, a selected point and a tooltip, pans
// sideways when the content is wider than the plot, and finds the point a touch hits. The members keep the
// obfuscated names the app calls; each says what it does.
package chartkit.core.line;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import org.xclcharts.renderer.XEnum;
import org.xclcharts.renderer.b.a_2;
import org.xclcharts.view.ChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import chartkit.core.event.click.HitPoint;

public class LineChartRender implements ChartView.Pannable {
    /** The legend: the series' keys. */
    public static class Legend {
        XEnum.VerticalAlign align;
        final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public void a(XEnum.VerticalAlign align) {
            this.align = align;
        }

        /** the keys' text paint */
        public Paint e() {
            return keyPaint;
        }

        /** the key markers' paint */
        public Paint b() {
            return boxPaint;
        }
    }

    /** The value (y) axis. */
    public static class DataAxis {
        double max = 100;
        double step = 10;
        boolean lineVisible = true;

        /** maximum */
        public void a(double max) {
            this.max = max;
        }

        /** step between ticks */
        public void b(double step) {
            this.step = step;
        }

        /** hides the axis line */
        public void h() {
            lineVisible = false;
        }
    }

    /** The category (x) axis. */
    public static class CategoryAxis {
        boolean ticksVisible = true;
        boolean lineVisible = true;

        /** hides the tick marks */
        public void g() {
            ticksVisible = false;
        }

        /** hides the axis line */
        public void h() {
            lineVisible = false;
        }
    }

    /** The title. */
    public static class Title {
        boolean visible = true;

        /** hides the title */
        public void e() {
            visible = false;
        }
    }

    /** The plot area. */
    public static class PlotArea {
        float extendedWidth;
        boolean backgroundVisible;
        int backgroundColor;

        /** the width of the content when it pans */
        public void a(float width) {
            extendedWidth = width;
        }

        public void a(boolean visible, int color) {
            backgroundVisible = visible;
            backgroundColor = color;
        }
    }

    /** The grid, the category labels and the average line. */
    public static class Grid {
        final Paint averagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint rowPaint;
        XEnum.AxisLineStyle style;
        boolean rowsVisible;
        boolean columnsVisible;
        int labelMargin = 10;
        float rows = 5;
        String averageLabel;
        int averageColor;

        /** the average line's label paint */
        public Paint a() {
            return averagePaint;
        }

        /** the category labels' paint */
        public Paint e() {
            return labelPaint;
        }

        /** shows the horizontal grid rows */
        public void i() {
            rowsVisible = true;
        }

        /** shows a vertical grid line at each category */
        public void j() {
            columnsVisible = true;
        }

        public void a(XEnum.AxisLineStyle style) {
            this.style = style;
        }

        /** space between the category labels and the bottom */
        public void b(int margin) {
            labelMargin = margin;
        }

        /** the grid lines' paint */
        public void a(Paint paint) {
            rowPaint = paint;
        }

        /** number of grid rows */
        public void a(float rows) {
            this.rows = rows;
        }

        /** shows the average of the points as a line with this label */
        public void a(String label) {
            averageLabel = label;
        }

        /** the average line's colour */
        public void a(int color) {
            averageColor = color;
        }
    }

    /** The tooltip at a point. */
    public static class ToolTip {
        float x;
        float y;
        XEnum.DyInfoStyle style;
        Paint borderPaint;
        Paint backgroundPaint;
        final List<String> texts = new ArrayList<>();
        final List<Paint> paints = new ArrayList<>();

        /** where it is drawn; clears the texts */
        public void b(float x, float y) {
            this.x = x;
            this.y = y;
            texts.clear();
            paints.clear();
        }

        public void a(XEnum.DyInfoStyle style) {
            this.style = style;
        }

        /** border paint */
        public void a(Paint paint) {
            borderPaint = paint;
        }

        /** background paint */
        public void b(Paint paint) {
            backgroundPaint = paint;
        }

        /** adds a line of text */
        public void b(String text, Paint paint) {
            texts.add(text);
            paints.add(paint);
        }
    }

    /** The state of a pan by touch. */
    public class Pan {
        private float drawnOffset;

        /** where the touch ended */
        public void a(float x, float y) {
        }

        /** whether the chart moved since it was last asked */
        public boolean d() {
            boolean moved = drawnOffset != offset;
            drawnOffset = offset;
            return moved;
        }
    }

    private final Legend legend = new Legend();
    private final DataAxis dataAxis = new DataAxis();
    private final CategoryAxis categoryAxis = new CategoryAxis();
    private final Title title = new Title();
    private final PlotArea plotArea = new PlotArea();
    private final Grid grid = new Grid();
    private final ToolTip toolTip = new ToolTip();
    private final Pan pan = new Pan();
    private int padLeft, padTop, padBottom, padRight;
    private int width, height;
    private String titleText = "";
    private int lineWidth = 3;
    private int selectedLineWidth = 5;
    private boolean borderVisible = true;
    private boolean dataLabelsVisible = true;
    private boolean legendVisible = true;
    private boolean panEnabled;
    private boolean clickable;
    private boolean markersVisible;
    private int markerLabelSize = 20;
    private List<String> categories = new ArrayList<>();
    private List<LineSeries> series = new ArrayList<>();
    private List<a_2> markers = new ArrayList<>();
    private List<XEnum.DotStyle> dotStyles;
    private double categoryMax = 5;
    private double valueMin;
    private int selected = -1;
    private float offset;

    /** padding: left, top, bottom, right */
    public void b(int left, int top, int bottom, int right) {
        padLeft = left;
        padTop = top;
        padBottom = bottom;
        padRight = right;
    }

    /** the size of the view */
    public void d(int w, int h) {
        width = w;
        height = h;
    }

    /** title */
    public void a(String text) {
        titleText = text;
    }

    public Legend s() {
        return legend;
    }

    /** line width */
    public void d(int w) {
        lineWidth = w;
    }

    /** line width of the selected point */
    public void e(int w) {
        selectedLineWidth = w;
    }

    /** hides the plot border */
    public void A() {
        borderVisible = false;
    }

    /** category labels */
    public void b(List<String> labels) {
        categories = labels;
    }

    /** the series */
    public void c(List<LineSeries> data) {
        series = data;
    }

    public DataAxis P() {
        return dataAxis;
    }

    /** the largest category x */
    public void b(double max) {
        categoryMax = max;
    }

    /** no panning */
    public void c() {
        panEnabled = false;
        offset = 0;
    }

    /** pans sideways over the plot area's extended width */
    public void e() {
        panEnabled = true;
    }

    public void a(XEnum.PanMode mode) {
        panEnabled = mode != null;
    }

    public PlotArea o() {
        return plotArea;
    }

    /** the smallest value */
    public void c(double min) {
        valueMin = min;
    }

    public CategoryAxis p() {
        return categoryAxis;
    }

    public Grid K() {
        return grid;
    }

    /** hides the value axis labels */
    public void b() {
        dataLabelsVisible = false;
    }

    /** hides the legend */
    public void z() {
        legendVisible = false;
    }

    public Title q() {
        return title;
    }

    /** listens for touches on points */
    public void d() {
        clickable = true;
    }

    /** whether touches on points are listened for */
    public boolean D() {
        return clickable;
    }

    /** whether the chart pans */
    public boolean k() {
        return panEnabled;
    }

    public Pan j() {
        return pan;
    }

    @Override
    public void pan(float dx) {
        if (!panEnabled) return;
        float min = Math.min(0, plotWidth() - contentWidth());
        offset = Math.max(min, Math.min(0, offset + dx));
    }

    /** each point's style, by index; null uses the series' style */
    public void d(List<XEnum.DotStyle> styles) {
        dotStyles = styles;
    }

    public List<XEnum.DotStyle> Z() {
        return dotStyles;
    }

    /** the selected point's index (none when out of range) */
    public void f(int index) {
        selected = index;
    }

    /** hides the marker lines */
    public void B() {
        markersVisible = false;
    }

    /** shows the marker lines */
    public void G() {
        markersVisible = true;
    }

    /** text size of the marker labels */
    public void a(int size) {
        markerLabelSize = size;
    }

    /** marker lines */
    public void a(List<a_2> lines) {
        markers = lines;
    }

    public ToolTip E() {
        return toolTip;
    }

    private float plotWidth() {
        return width - padLeft - padRight;
    }

    private float contentWidth() {
        return panEnabled ? Math.max(plotWidth(), plotArea.extendedWidth) : plotWidth();
    }

    private double xMin() {
        double min = 0;
        for (LineSeries s : series) for (DataPoint p : s.points) min = Math.min(min, p.x);
        return min;
    }

    private double xMax() {
        double max = categoryMax;
        for (LineSeries s : series) for (DataPoint p : s.points) max = Math.max(max, p.x);
        return max;
    }

    private float px(double x) {
        double range = xMax() - xMin();
        return (float) (padLeft + offset + (range == 0 ? 0 : (x - xMin()) / range * contentWidth()));
    }

    private float py(double y) {
        double range = dataAxis.max - valueMin;
        float bottom = height - padBottom;
        return (float) (bottom - (range == 0 ? 0 : (y - valueMin) / range * (bottom - padTop)));
    }

    /** draws the chart */
    public void b(Canvas canvas) {
        float left = padLeft, top = padTop, right = width - padRight, bottom = height - padBottom;
        if (plotArea.backgroundVisible) {
            Paint bg = new Paint();
            bg.setColor(plotArea.backgroundColor);
            canvas.drawRect(left, top, right, bottom, bg);
        }
        Paint axis = new Paint(Paint.ANTI_ALIAS_FLAG);
        axis.setStyle(Paint.Style.STROKE);
        if (borderVisible) canvas.drawRect(left, top, right, bottom, axis);
        if (dataAxis.lineVisible) canvas.drawLine(left, top, left, bottom, axis);
        if (dataLabelsVisible && dataAxis.step > 0) {
            for (double v = valueMin; v <= dataAxis.max; v += dataAxis.step) {
                canvas.drawText(String.valueOf((int) v), 0, py(v), grid.labelPaint);
            }
        }
        Paint rowPaint = grid.rowPaint != null ? grid.rowPaint : axis;
        if (grid.rowPaint == null && grid.style == XEnum.AxisLineStyle.DASHED) {
            rowPaint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0));
        }
        if (grid.rowsVisible && grid.rows > 0) {
            for (int r = 1; r <= (int) grid.rows; r++) {
                float y = bottom - (bottom - top) * r / grid.rows;
                canvas.drawLine(left, y, right, y, rowPaint);
            }
        }
        canvas.save();
        canvas.clipRect(left, 0, right, height);
        for (int i = 0; i < categories.size(); i++) {
            float x = px(i);
            if (grid.columnsVisible) canvas.drawLine(x, top, x, bottom, rowPaint);
            if (categoryAxis.ticksVisible) canvas.drawLine(x, bottom, x, bottom + 6, axis);
            String label = categories.get(i);
            canvas.drawText(label, x - grid.labelPaint.measureText(label) / 2, bottom - grid.labelMargin, grid.labelPaint);
        }
        if (grid.averageLabel != null) drawAverage(canvas, left, right);
        for (LineSeries s : series) drawSeries(canvas, s);
        if (markersVisible) drawMarkers(canvas, bottom);
        canvas.restore();
        if (categoryAxis.lineVisible) canvas.drawLine(left, bottom, right, bottom, axis);
        if (!toolTip.texts.isEmpty()) drawToolTip(canvas);
        if (legendVisible) drawLegend(canvas);
        if (title.visible && titleText.length() > 0) canvas.drawText(titleText, left, top - 4, legend.keyPaint);
    }

    private void drawAverage(Canvas canvas, float left, float right) {
        double sum = 0;
        int n = 0;
        for (LineSeries s : series) {
            for (DataPoint p : s.points) {
                sum += p.y;
                n++;
            }
        }
        if (n == 0) return;
        float y = py(sum / n);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setColor(grid.averageColor);
        line.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0));
        canvas.drawLine(left, y, right, y, line);
        canvas.drawText(grid.averageLabel, left + 4, y - 4, grid.averagePaint);
    }

    private void drawSeries(Canvas canvas, LineSeries s) {
        Paint line = new Paint(s.linePaint);
        if (s.lineStyle == XEnum.LineStyle.DASH) line.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
        if (s.lineStyle == XEnum.LineStyle.DOT) line.setPathEffect(new DashPathEffect(new float[]{2, 6}, 0));
        line.setStrokeWidth(Math.max(line.getStrokeWidth(), lineWidth));
        Path path = new Path();
        for (int i = 0; i < s.points.size(); i++) {
            DataPoint p = s.points.get(i);
            if (i == 0) path.moveTo(px(p.x), py(p.y));
            else path.lineTo(px(p.x), py(p.y));
        }
        canvas.drawPath(path, line);
        for (int i = 0; i < s.points.size(); i++) {
            DataPoint p = s.points.get(i);
            XEnum.DotStyle style = dotStyles != null && i < dotStyles.size() ? dotStyles.get(i) : s.dotStyle;
            if (style == XEnum.DotStyle.HIDE) continue;
            Paint dot = new Paint(s.dotPaint);
            dot.setStyle(style == XEnum.DotStyle.RING ? Paint.Style.STROKE : Paint.Style.FILL);
            float radius = s.dotRadius;
            if (i == selected) {
                dot.setStrokeWidth(selectedLineWidth);
                radius += selectedLineWidth;
            }
            canvas.drawCircle(px(p.x), py(p.y), radius, dot);
            if (s.labelsVisible) {
                canvas.drawText(String.valueOf(p.y), px(p.x) + radius, py(p.y) - radius, s.dotPaint);
            }
        }
    }

    private void drawMarkers(Canvas canvas, float bottom) {
        for (a_2 m : markers) {
            if (m.seriesIndex >= series.size() || m.pointIndex >= series.get(m.seriesIndex).points.size()) continue;
            DataPoint p = series.get(m.seriesIndex).points.get(m.pointIndex);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(m.color);
            paint.setTextSize(markerLabelSize);
            if (m.lineStyle != null) paint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
            float x = px(p.x), y = py(p.y);
            canvas.drawLine(x, y, x, bottom, paint);
            paint.setStyle(m.areaStyle == XEnum.DataAreaStyle.STROKE ? Paint.Style.STROKE : Paint.Style.FILL);
            canvas.drawCircle(x, y, m.radius, paint);
        }
    }

    private void drawToolTip(Canvas canvas) {
        float w = 0, h = 0;
        for (int i = 0; i < toolTip.texts.size(); i++) {
            Paint p = toolTip.paints.get(i);
            w = Math.max(w, p.measureText(toolTip.texts.get(i)));
            h += p.getTextSize();
        }
        RectF box = new RectF(toolTip.x, toolTip.y - h - 8, toolTip.x + w + 8, toolTip.y);
        float corner = toolTip.style == XEnum.DyInfoStyle.CAPRECT ? 8 : 0;
        if (toolTip.backgroundPaint != null) canvas.drawRoundRect(box, corner, corner, toolTip.backgroundPaint);
        if (toolTip.borderPaint != null) {
            Paint border = new Paint(toolTip.borderPaint);
            border.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(box, corner, corner, border);
        }
        float y = box.top + 4;
        for (int i = 0; i < toolTip.texts.size(); i++) {
            Paint p = toolTip.paints.get(i);
            y += p.getTextSize();
            canvas.drawText(toolTip.texts.get(i), box.left + 4, y, p);
        }
    }

    private void drawLegend(Canvas canvas) {
        float x = padLeft;
        float y = legend.align == XEnum.VerticalAlign.BOTTOM ? height - 4 : legend.keyPaint.getTextSize() + 4;
        for (LineSeries s : series) {
            legend.boxPaint.setColor(s.linePaint.getColor());
            canvas.drawRect(x, y - 10, x + 10, y, legend.boxPaint);
            canvas.drawText(s.key, x + 14, y, legend.keyPaint);
            x += 24 + legend.keyPaint.measureText(s.key);
        }
    }

    /** the point nearest a touch at (x, y), or null when none is within reach */
    public HitPoint k(float x, float y) {
        HitPoint best = null;
        double bestDistance = 48;
        for (int si = 0; si < series.size(); si++) {
            List<DataPoint> points = series.get(si).points;
            for (int i = 0; i < points.size(); i++) {
                DataPoint p = points.get(i);
                double d = Math.hypot(px(p.x) - x, py(p.y) - y);
                if (d <= bestDistance) {
                    bestDistance = d;
                    best = new HitPoint(si, i, p, new PointF(px(p.x), py(p.y)));
                }
            }
        }
        return best;
    }
}
