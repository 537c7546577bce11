/*
 * Turns lists of ChartPoint scores into plot points, per-point tip strings and x-axis labels, then
 * configures a SplineChart renderer and binds it to this view. setChartPoint is the full update
 * path: it clears and refills points, pointLabels and chartLabels, pads short series, and calls
 * renderChart. renderChart builds the single line series from the current points, configures the
 * renderer with the series length and binds it. drawChart paints an optional background and then
 * has the renderer draw, while onSizeChanged keeps the renderer's range equal to the view size.
 * The other point setters only refill the lists and do not render.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.zenvonix.cblib.common.model.ChartPoint;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.chart.SplineChart;
import org.xclcharts.chart.SplineData;

/**
 * 镜子详情曲线图
 * x轴：检测时间
 */
public class RecordSplineChartView extends MirrorCurveView {
    private String tag = RecordSplineChartView.class.getSimpleName();

    public interface ChartClickListener{
        void onClick(int position, ChartPoint point);
    }
    /**
     * A single renderer instance is reused across every data update and draw.
     */
    private SplineChart chartRenderer = new SplineChart();

    /**
     * X-axis labels and the single line series, both handed to renderer calls in configureChart.
     * chartLines is cleared and refilled on each render.
     */
    private LinkedList<String> chartLabels = new LinkedList<>();
    private LinkedList<SplineData> chartLines = new LinkedList<>();
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Tip strings filled in step with points, so index i of each list refers to the same plotted
     * point.
     */
    private List<String> pointLabels = new ArrayList<>();
    private List<org.xclcharts.chart.PointD> points = new ArrayList<>();
    private List<ChartPoint> chartPoints = null;
    private int lineColor = Color.WHITE;
    private int plotDotColor = Color.WHITE;

    /**
     * Left null until setToolTipString is called. getToolTipString then returns an array of nulls
     * sized to chartLabels.
     */
    private String[] toolTipStrings = null;

    /**
     * The colors are stored before any render, so addLineSeries picks them up when it builds the
     * line.
     */
    public RecordSplineChartView(Context context, int color, int plotDotColor) {
        super(context);
        setLineColor(color);
        setlinePlotDotColor(plotDotColor);

    }

    public RecordSplineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordSplineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The order matters: addLineSeries must fill chartLines from the current points before
     * configureChart passes chartLines and chartLabels to the renderer.
     */
    private void renderChart(int len) {
        getChartLabels();
        addLineSeries();
        addGridBands();
        configureChart(len);
        /*将视图绑定到图形上 */
        bindChart(this, chartRenderer);
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        chartRenderer.setChartRange(w,h);
    }

    @Override
    protected int[] getBarLnDefaultSpadding() {
        // Four dp values (10, 20, 0, 25) converted to pixels; configureChart reads them by index
        // as left, top, right, bottom.
        return new int[]{UiUtils.dp2px(10.0f), UiUtils.dp2px(20.0f), UiUtils.dp2px(0.0f), UiUtils.dp2px(25.0f)};
    }
    private void configureChart(int len) {
        // All renderer calls share one try block. An exception is only logged, and every call
        // after the failing one is skipped for this render.
        try {
            int[] ltrb = getBarLnDefaultSpadding();
            chartRenderer.setPadding(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);

            chartRenderer.setTitle("");

            chartRenderer.E().a(org.xclcharts.d.e.w.BOTTOM);
            chartRenderer.E().c().setColor(Color.WHITE);
            chartRenderer.E().d().setColor(Color.WHITE);

            chartRenderer.b(dotRadius);
            chartRenderer.a(dotRadius + 2);

            chartRenderer.N();

            chartRenderer.a(chartLabels);
            chartRenderer.b(chartLines);

            chartRenderer.g().a(20d); //设置轴的刻度值
            chartRenderer.g().b(5.0);

            // Six or fewer points fit on one screen. Longer series get an axis maximum of len − 1
            // and a width of screenWidth × 0.75 × (len / 6), where len / 6 is integer division.
            // For example, lengths 7 to 11 give 0.75 of the screen width, and 13 gives 1.5.
            if (len <= 6) { //不需要滚动
                chartRenderer.a(5d); //设置轴的刻度值
                chartRenderer.V(); //禁用滚动
            } else {
                chartRenderer.a((double) (len - 1));
                chartRenderer.C().a(UiUtils.getScreenWidth() * 0.75f * (len / 6 * 1.0f));
                chartRenderer.U(); //启用滚动
            }
            chartRenderer.b(0.0d);

            org.xclcharts.d.d.g gridAxis = chartRenderer.D();
            gridAxis.b(); //hide x grid
            gridAxis.d(); //hide y grid

            // bgColor also colors the dashed paint below, so setBgColor must be called before the
            // render to affect both.
            chartRenderer.C().a(false, bgColor); //轴标签显示，轴标签颜色

            chartRenderer.h().j().setColor(Color.WHITE);
            chartRenderer.h().j().setTextSize(6f);
            chartRenderer.h().m();
            chartRenderer.h().h();
            chartRenderer.h().a(org.xclcharts.d.e.b.DASHED);
            chartRenderer.h().l().setColor(UiUtils.getColor(R.color.mirror_text_color));
            chartRenderer.h().l().setTypeface(AppUtils.getTypeface());
            chartRenderer.h().d(20);
            chartRenderer.h().l().setTextSize(UiUtils.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxValue));
            chartRenderer.ab();

            chartRenderer.O(); //顶部标签显示
            chartRenderer.B().b(); //关闭图例


            chartRenderer.g().f(); //左边的刻度值

            Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//虚线paint
            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setColor(bgColor);
            dashPaint.setStrokeWidth(1f);
            // 8-pixel dashes with 4-pixel gaps and a phase of 1, drawn 1 pixel wide in bgColor.
            DashPathEffect dashPathEffect= new DashPathEffect(new float[]{8f, 4f}, 1f);
            dashPaint.setPathEffect(dashPathEffect);
            chartRenderer.h().a(dashPaint);
            chartRenderer.h().a((float) maxValue);
            chartRenderer.h().a(UiUtils.getString(R.string.record_middle_mark_text));
            chartRenderer.h().a(bgColor);

            chartRenderer.a(org.xclcharts.d.e.s.HORIZONTAL);

            chartRenderer.R();
        } catch (Exception e) {
            Log.e(tag, "[chartRender]" + e.toString());
        }
    }

    //Description:数据点的显示样式
    public void setLineDotStyle(List<org.xclcharts.d.e.j> lineDot) {
        chartRenderer.c(lineDot);
    }

    public List<org.xclcharts.d.e.j> getLsLineDotStyle() {
        return chartRenderer.e();
    }

    //Description:图表的点
    public void setLinePoints(org.xclcharts.chart.PointD[] points) {
        // Replaces only the plot points. pointLabels and chartLabels stay as they were.
        this.points.clear();
        for (int i = 0; i < points.length; i++)
            this.points.add(points[i]);
    }

    public void setLinePoints(int[] points) {
        if(this.points.size() > 0)
            this.points.clear();
        if(pointLabels.size() > 0)
            pointLabels.clear();
        // Each value is plotted at x = index with y scaled by integer division by 5. For example,
        // 73 plots at 14, and its tip is the number followed by the score suffix string.
        for (int i = 0; i < points.length; i++) {
            int y = points[i];
            pointLabels.add(y + getResources().getString(R.string.score_point));
            this.points.add(new org.xclcharts.chart.PointD(i, y / 5));
        }
    }

    public void setChartPoint0(List<ChartPoint> chartPoints) {
        // Keeps the caller's list itself rather than a copy. A null list leaves all three lists
        // empty. Nothing is rendered here.
        this.chartPoints = chartPoints;
        if(this.points.size() > 0)
            this.points.clear();
        if(this.pointLabels.size() > 0)
            this.pointLabels.clear();
        if(this.chartLabels.size() > 0)
            this.chartLabels.clear();
        if (this.chartPoints != null) {
            for(int i = 0; i < this.chartPoints.size(); i++) {
                ChartPoint point = this.chartPoints.get(i);
                int y = point.getY();
                String tips = point.getTips();
                if (TextUtils.isEmpty(tips))
                    tips = y + getResources().getString(R.string.score_point);
                this.pointLabels.add(tips);
                this.points.add(new org.xclcharts.chart.PointD(i, y / 5));
                this.chartLabels.add(point.getX());
            }
        }
    }

    /** 更新图表数据 */
    public void setChartPoint(List<ChartPoint> chartPoints) {
        // A null list is ignored, keeping the previous data. Otherwise the list is copied, so the
        // padding added below goes into the copy and not into the caller's list.
        if (chartPoints != null) {
            this.chartPoints = new ArrayList<>(chartPoints);
            if(this.points.size() > 0)
                this.points.clear();
            if(this.pointLabels.size() > 0)
                this.pointLabels.clear();
            if(this.chartLabels.size() > 0)
                this.chartLabels.clear();

            if (this.chartPoints != null && this.chartPoints.size() > 0) {
                List<org.xclcharts.d.e.j> dotStyle = new ArrayList<>();
                // The first HIDE entry matches the unlabeled anchor point added before the real
                // points. After it come one RING per real point and one HIDE per padding point.
                dotStyle.add(org.xclcharts.d.e.j.HIDE);
                chartRenderer.c(this.chartPoints.size());
                if (this.chartPoints.size() < 8) {
                    final int count = this.chartPoints.size();
                    for (int i = 0; i < count; i++) {
                        dotStyle.add(org.xclcharts.d.e.j.RING);
                    }
                    // Pads the series to six points when it has fewer, with blank x labels. Counts
                    // of 6 and 7 add nothing. Each padding y starts from the last real score,
                    // using 60 if that score is below 10, and stays flat from 85 up; otherwise it
                    // rises by 3 per step. For example, 4 points ending at 70 add 70 and 73.
                    for (int i = 0; i < 6 - count; i++) {
                        ChartPoint lastDate = this.chartPoints.get(count - 1);
                        int lastY = lastDate.getY();
                        if (lastY < 10)
                            lastY = 60;
                        if (lastY >= 85) {
                            this.chartPoints.add(new ChartPoint("    ", lastY));
                        } else {
                            this.chartPoints.add(new ChartPoint("    ", lastY + i * 3));
                        }
                        dotStyle.add(org.xclcharts.d.e.j.HIDE);
                    }
                } else {
                    // Eight or more points get no dot style list.
                    dotStyle = null;
                }
                setLineDotStyle(dotStyle);
            }
            // A leading anchor at x = −1, y = 15 with an empty tip keeps pointLabels aligned with
            // points.
            this.pointLabels.add("");
            this.points.add(new org.xclcharts.chart.PointD(-1.0, 15.0));
            for(int i = 0; i < this.chartPoints.size(); i++) {
                ChartPoint point = this.chartPoints.get(i);
                int y = point.getY();
                String tips = point.getTips();
                if (TextUtils.isEmpty(tips))
                    tips = y + getResources().getString(R.string.score_point);
                this.pointLabels.add(tips);
                // Scores below 5 are raised to 5 and then divided by 5.5. For example, 88 plots at
                // 16.0, and 3 plots at 5 / 5.5 ≈ 0.91.
                if (y < 5)
                    y = 5;
                // Changes the stored point's x text itself, so the first label gains two leading
                // spaces.
                if (i == 0)
                    point.setX("  " + point.getX());
                this.points.add(new org.xclcharts.chart.PointD(i, y / 5.5));
                String dateStr = point.getX();
                // A label with two or more dashes keeps only the text after the first dash, so
                // "yyyy-MM-dd" becomes "MM-dd". A label with a single dash is kept whole.
                if (dateStr.contains("-")) {
                    if (dateStr.indexOf("-") != dateStr.lastIndexOf("-")) //含有年
                        dateStr = dateStr.substring(dateStr.indexOf("-") + 1);
                }
                this.chartLabels.add(dateStr);
            }
            // Uses the caller's original size, not the padded count. Only series longer than six
            // get a trailing anchor at x = size, y = 15, and the same original size decides
            // scrolling in configureChart.
            if (chartPoints.size() > 6) {
                this.pointLabels.add("");
                this.points.add(new org.xclcharts.chart.PointD(chartPoints.size(), 15.0));
            }
            renderChart(chartPoints.size());
        }
    }

    public List<ChartPoint> getListChartPoint() {
        // Returns the internal copy, including any padding points and the prefixed first label.
        return chartPoints;
    }

    //Description:图表的点
    public List<org.xclcharts.chart.PointD> getPoints() {
        if (points.size() == 0) {
        }

        return points;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setlinePlotDotColor(int color) {
        this.plotDotColor = color;
    }

    //添加线
    private void addLineSeries() {

        List<org.xclcharts.chart.PointD> points = getPoints();
        SplineData simpleBM = new SplineData("mirror", points, lineColor);
        simpleBM.getLinePaint().setStrokeWidth(3.0f); //线的粗
        simpleBM.setLineStyle(org.xclcharts.d.e.q.DASH);                   //线的模式
        simpleBM.setLabelVisible(false);
        simpleBM.setDotRadius(dotRadius);//点的大小
        simpleBM.setDotStyle(org.xclcharts.d.e.j.DOT); //点类型
        simpleBM.getDotPaint().setColor(plotDotColor); //点颜色
        simpleBM.getLabelOptions().d().a(plotDotColor); //点内的颜色

        chartLines.clear();
        chartLines.add(simpleBM);
    }

    private LinkedList<String> getChartLabels() {
        if (chartLabels.size() == 0) {
        }
        return chartLabels;
    }

    public List<String> getLables() {
        return chartLabels;
    }

    /**
     * X轴的显示
     *
     * @param labels chart labels
     */
    public void setChartLabels(String[] labels) {

        chartLabels.clear();
        chartLabels.addAll(Arrays.asList(labels));
    }

    /**
     * 初始化各种提示字符数组
     *
     * @param toolTipString 提示字符
     */
    public void setToolTipString(String[] toolTipString) {

        toolTipStrings = toolTipString;
    }

    public String[] getToolTipString() {
        if (toolTipStrings == null) {
            return new String[chartLabels.size()];
        }
        return toolTipStrings;
    }

    /**
     * 设置背景网格色
     */
    private void addGridBands() {
        // Renderer setup for the background bands, run on every render before configureChart.
        chartRenderer.t();
        chartRenderer.f(60);
        chartRenderer.v();
        ArrayList<org.xclcharts.d.b.a_2> lsBand = new ArrayList<>();
        //设置网格背景色
        org.xclcharts.d.b.a_2 band = new org.xclcharts.d.b.a_2(0, 0, org.xclcharts.d.e.a_2.TOBOTTOM);
        band.b(Color.GRAY);
        band.a(org.xclcharts.d.e.q.DOT);

        band = new org.xclcharts.d.b.a_2(0, 1, org.xclcharts.d.e.a_2.TOBOTTOM);
        band.b(Color.RED);
        band.a(org.xclcharts.d.e.h.STROKE);
        band.a(org.xclcharts.d.e.q.DOT);

        band = new org.xclcharts.d.b.a_2(0, 2, org.xclcharts.d.e.a_2.TOBOTTOM);
        band.b(Color.WHITE);
        band.a(15);
        band.a(org.xclcharts.d.e.q.DOT);

        band = new org.xclcharts.d.b.a_2(0, 3, org.xclcharts.d.e.a_2.TOBOTTOM);
        band.b(Color.WHITE);
        band.a(15);
        band.a(org.xclcharts.d.e.q.DASH);

        band = new org.xclcharts.d.b.a_2(0, 4, org.xclcharts.d.e.a_2.TOBOTTOM);
        band.b(Color.RED);
        band.a(15);
        band.a(org.xclcharts.d.e.q.DOT);

        band = new org.xclcharts.d.b.a_2(0, 5, org.xclcharts.d.e.a_2.TOBOTTOM);
        band.b(Color.WHITE);
        band.a(15);
        band.a(org.xclcharts.d.e.q.DASH);

        chartRenderer.e(lsBand);
    }

    /**
     * Background drawing is off by default. bgColor also tints the dashed line and axis labels in
     * configureChart.
     */
    private boolean  needBackground = false; //是否需要绘制背景
    Drawable backgroundDrawable = getResources().getDrawable(R.drawable.curve_bg);
    private int backgroundResId = R.drawable.curve_bg;
    private final int defaultBgColor =  Color.parseColor("#b3aed5");
    private int bgColor = defaultBgColor;
    public void setNeedBg(boolean needBg) {
        needBackground = needBg;
    }

    public void setBackgroundDrawable(int resId) {
        backgroundResId = resId;
    }

    public void setBgColor(int color) {
        bgColor = color;
    }
    @Override
    public void drawChart(Canvas canvas) {
        try {
            // A bgColor differing from the default fills the whole canvas. The default color
            // instead decodes the curve_bg bitmap on each draw and draws it unscaled at the
            // top-left corner.
            if (needBackground) {
                if (bgColor != defaultBgColor)
                    canvas.drawColor(bgColor);
                else
                    canvas.drawBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.curve_bg), 0, 0, null);
            }
            // Drawing failures are logged and do not propagate, so a bad render leaves the view
            // blank or partly drawn instead of crashing.
            chartRenderer.t(canvas);
        } catch (Exception e) {
            Log.e(tag, "[render]" + e.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    private ChartPoint getLastChartPoint() {
        // Returns the element at index 0, or null when there are no points.
        if (chartPoints != null && chartPoints.size() > 0)
            return chartPoints.get(0);
        else
            return null;
    }

    private ChartClickListener clickListener = null;
    public void setOnClickListener(ChartClickListener callback) {
        this.clickListener = callback;
    }
}
