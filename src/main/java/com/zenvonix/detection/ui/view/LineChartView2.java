/*
 * Draws a horizontally scrollable line chart on a plain View: horizontal grid rows, y labels, x
 * labels, a main series with a gradient fill under it, an optional second series, and a fixed
 * vertical marker at the centre of the plot width. onLayout calls resetRange, which derives
 * itemWidth, the scroll limits and xPositions from the width and xData. The setters replace the
 * data arrays and invalidate, and onDraw reads them. Points are laid out from the last label
 * backwards, so the newest item sits on the marker and each older one is one itemWidth further
 * left, all shifted by scrollX. Dragging changes scrollX; on release scrollTo snaps it to the
 * nearest xPositions entry, which rebuilds the value label and tells the OnScrollPositionListener
 * the data index now on the marker.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.model.LineDataMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineChartView2 extends View {

    int gradientStartColor = Color.parseColor("#c267a5");
    int gradientEndColor = Color.parseColor("#58ffffff");

    /**
     * Labels are drawn from the top row down, with yData.length - 1 gaps between rows. The array
     * needs at least two entries: with one, the integer division in drawGrid and drawYLabels
     * divides by zero and throws.
     */
    protected int[] yData = {100,80, 60, 40, 20, 0};
    /**
     * Index 0 is the oldest item and the last index is drawn on the marker. Its length drives
     * every drawing loop, and values and values2 are indexed in step with it.
     */
    protected String[] xData = {"00/00", "00/00", "00/00", "00/00", "00/00", "00/00", "00/00"};
    /**
     * Sized from the seven default labels and rebuilt from xData and itemWidth in resetRange.
     * Scroll limits and snapping use this length.
     */
    protected int[] xPositions =new int[xData.length];//x坐标轴

    //坐标轴分段数量
    protected int segmentCount = 7;

    /**
     * Raw pixels, never converted in init. X labels and data-point dots are skipped when their x
     * is closer than this to either edge.
     */
    protected int sidePadding = 214;//view两边留的空间
    /**
     * These four paddings start in dp and init overwrites them with pixels in place, so converting
     * them a second time would scale them twice.
     */
    protected int leftPadding = 20;//上左边
    protected int rightPadding = 10;//右边
    protected int bottomPadding = 40;//下边界
    protected int topPadding = 30;//上边界

    //主色调
    protected final int primaryColor = Color.parseColor("#c267a5");

    protected final int secondaryColor = Color.parseColor("#fad4ee");

    protected final int translucentSecondaryColor = Color.parseColor("#66fad4ee");
    /**
     * 主要是两根线 主要是主数据的颜色和第二根线的颜色  需要切换的颜色
     */
    private int mainColor = primaryColor;

    private int accentColor = secondaryColor;

    protected int dimenColor = Color.parseColor("#e1bed5");

    protected int axisTextColor = Color.parseColor("#808080");

    protected float itemWidth;
    //是否是空数据状态
    protected boolean isEmpty = false;

    /**
     * Pixel shift that moves every point right. At 0 the newest item is on the marker. Dragging
     * keeps it between minScrollX and maxScrollX, and release snaps it to an xPositions entry.
     */
    private float scrollX = 0.0F;

    private LineDataMode dataSource;
    /**
     * scrollTo sets this together with scrollX; ScrollAnimation ramps scrollX from 0 up to it.
     */
    private float targetScrollX = 0;

    private ScrollAnimation scrollAnimation;
    //记录当前位置
    private int selectedIndex;

    private OnScrollPositionListener scrollListener;

    private Paint xLabelPaint;

    private Paint labelPaint;

    private Paint pointPaint;

    private Paint axisPaint;

    private Paint secondLinePaint;//第二根的线

    private Paint highlightPaint;

    private Paint secondHighlightPaint;//第二根线满的颜色

    private Paint accentPaint;

    private Paint bitmapPaint;

    /**
     * drawEmptyState maps 1, 2 and 3 to the three empty-state bitmaps; any other value keeps
     * whatever currentBitmap already holds.
     */
    private byte emptyType = 1;

    private boolean showMainLine, showDimensionLine;

    private boolean useAnimation = DateFormats.debugEnabled;

    protected Bitmap selectDimenBitmap;
    protected Bitmap selectPartBitmap;
    protected Bitmap noDataBitmap;
    protected Bitmap currentBitmap;

    protected Bitmap scoreTipsBitmap;

    private String valueLabel;

    protected float[] values;

    protected float[] values2;

    /**
     * Screen y of value 0, refreshed by drawCurve on each draw and used by drawGradientFill as the
     * bottom of the fill and the end of the gradient.
     */
    private float baselineY = 0;

    /**
     * Screen positions of the main series, cleared and refilled by drawCurve on each draw so that
     * drawGradientFill can trace the same outline.
     */
    List<PointF> points = new ArrayList<PointF>();

    private int backgroundColor = Color.parseColor("#f5f5f5");

    int gridColor = Color.parseColor("#888f8f8f");


    /**
     * downX is the drag reference; every move that passes touchSlop replaces it with the new x, so
     * scrollX grows by small steps instead of by the total distance from the first touch.
     */
    float downX = 0,moveX = 0;

    /**
     * Set only when a main-series point lands exactly on the marker x; drawHighlight treats a zero
     * in either coordinate as no highlight.
     */
    float highlightX;

    float highlightY;

    private int minScrollX;

    private float maxScrollX;
    /**
     * 是否允许滑动的最小距离
     */
    private int touchSlop = com.zenvonix.cblib.common.utils.AppUtils.dpToPx(10.0F); // 认为滑动的最小距离


    public LineChartView2(Context context) {
        super(context);
        init();
    }

    public LineChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Vertical marker at the centre of the plot width, running from 5dp above topPadding down to
     * the bottom edge of the plot area.
     */
    private void drawAxis(Canvas canvas){
        float axisX = leftPadding + getLineX() / 2;
        Path xAxis = new Path();
        xAxis.moveTo(axisX, topPadding - AppUtils.dpToPx(5.0F));
        xAxis.lineTo(axisX, getHeight() - bottomPadding);
        canvas.drawPath(xAxis, axisPaint);
    }

    /**
     * Traces the points left to right along the screen, then drops to baselineY at the last x and
     * returns along the baseline to the first x, closing a region under the line. The gradient
     * runs from screen y 0 to baselineY, so a pixel's colour depends on its height, not on the
     * data. An empty or null list draws nothing.
     */
    public void drawGradientFill(Canvas canvas, List<PointF> points) {
        if (points == null || points.size() < 1) return;
        float baselineY = this.baselineY;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Path path = new Path();
        PointF first = points.get(0);

        path.moveTo(first.x, first.y);
        for (int i = 1; i < points.size() - 1; i++) {
            PointF p = points.get(i);
            path.lineTo(p.x, p.y);
        }
        PointF last = points.get(points.size() - 1);
        path.lineTo(last.x, last.y);
        path.lineTo(last.x, baselineY);
        path.lineTo(first.x, baselineY);
        path.close();

        paint.setColor(secondaryColor);
        LinearGradient shader = new LinearGradient(0, 0, 0, baselineY,
                gradientStartColor,
                gradientEndColor,
                Shader.TileMode.CLAMP);
        paint.setShader(shader);

        canvas.drawPath(path, paint);
    }

    /**
     * 显示点击的内容
     *
     * @param canvas
     * @param x
     * @param y
     * @param pointSize
     */
    private void drawHighlight(Canvas canvas, float x, float y, float pointSize) {
        // Zero is the fields' initial value, so nothing is drawn until drawCurve has stored a
        // point on the marker.
        if (!(x == 0 || y == 0)) {
            canvas.drawCircle(x, y, pointSize, pointPaint);
        }
    }

    /**
     * Centres the tips bitmap on the marker 2dp below the top and centres the label text inside
     * it, nudged up by 4dp. When valueLabel is null it is built from the last value, which is the
     * item on the marker at scrollX 0.
     */
    private void drawCurrentValue(Canvas canvas) {
        float axisX = leftPadding + getLineX() / 2;
        canvas.drawBitmap(scoreTipsBitmap, axisX - scoreTipsBitmap.getWidth() / 2, AppUtils.dpToPx(2.0F), bitmapPaint);
        if (valueLabel == null) {
            valueLabel = (int) (values[values.length - 1]) + AppUtils.getString2(R.string.common_unit);
        }
        int labelLength = measureTextWidth(labelPaint, valueLabel);
        int labelHeight = measureTextHeight(labelPaint, valueLabel);
        canvas.drawText(valueLabel, axisX - labelLength / 2, scoreTipsBitmap.getHeight() / 2 + labelHeight / 2 - com.zenvonix.cblib.common.utils.AppUtils.dpToPx(4.0F), labelPaint);
    }

    /**
     * Walks the labels from newest to oldest; index counts steps left of the marker. Labels go
     * halfway into the bottom padding.
     */
    private void drawXLabels(Canvas canvas) {
        xLabelPaint.setColor(axisTextColor);
        int axisX = getLineX() / 2;
        int size = xData.length - 1;
        int index = 0;
        for (int i = size; i >= 0; i--) {
            String yLabel = xData[i];

            int labelLength = measureTextWidth(xLabelPaint, yLabel);
            int labelHeight = measureTextHeight(xLabelPaint, yLabel);

            // Example: itemWidth 141, scrollX 0, index 2 puts the label 282 px left of the marker;
            // scrollX 141 moves it to 141 px left of the marker.
            float offset = itemWidth * index - scrollX;
            float currentX = leftPadding + axisX - offset;
            currentX = toScreenX(currentX);
            if (currentX >= sidePadding && currentX <= getWidth() - sidePadding) {
                canvas.drawText(yLabel, currentX - labelLength / 2, getHeight() - bottomPadding / 2 + labelHeight / 2, xLabelPaint);
            }
            index++;
        }
    }

    /**
     * Rows sit at topPadding + i * perY, so yData[0] is on the top row; each label is centred
     * horizontally inside leftPadding. Example: plot height 500 with six labels gives perY 100,
     * rows at topPadding, +100, … +500.
     */
    private void drawYLabels(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backgroundColor);
        Rect rect = new Rect(0, leftPadding, 0, getHeight());
        canvas.drawRect(rect, paint);
        int lineYHeight = getLineY();
        int yLabelSize = yData.length - 1;
        int perY = lineYHeight / yLabelSize;
        for (int i = 0; i < yData.length; i++) {
            String label = String.valueOf(yData[i]);
            int labelLength = measureTextWidth(labelPaint, label);
            int labelHeight = measureTextHeight(labelPaint, label);
            canvas.drawText(label, (leftPadding - labelLength) / 2, topPadding + i * perY + labelHeight / 4, labelPaint);
        }
    }

    /**
     * One horizontal line per yData entry, on the same rows as drawYLabels, from 30dp to the right
     * edge of the view.
     */
    private void drawGrid(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        int lineYHeight = getLineY();
        int yLabelSize = yData.length - 1;
        int perY = lineYHeight / yLabelSize;
        for (int i = 0; i < yData.length; i++) {
            Path xAxis1 = new Path();
            xAxis1.moveTo(dpToPx(30), topPadding + i * perY);
            xAxis1.lineTo(getWidth(), topPadding + i * perY);
            canvas.drawPath(xAxis1, paint);
        }
    }

    private void drawEmptyState(Canvas canvas) {
        if (currentBitmap == null) {
            return;
        }
        // Position is computed from the bitmap held before the switch below; case 3 then pins
        // startX to leftPadding.
        int startX = (getLineX() - currentBitmap.getWidth()) / 2 + leftPadding;
        int startY = (getLineY() - currentBitmap.getHeight()) / 2 + topPadding;
        switch (emptyType) {
            case 1:
                currentBitmap = selectDimenBitmap;
                break;
            case 2:
                currentBitmap = selectPartBitmap;
                break;
            case 3:
                currentBitmap = noDataBitmap;
                startX = leftPadding;
                break;
        }
        if (currentBitmap != null) {
            canvas.drawBitmap(currentBitmap, startX, startY, bitmapPaint);
        }
    }

    /**
     * Values use a 0 to 100 scale with perHeight = plot height / 100, so 100 lands on topPadding
     * and 0 on the bottom of the plot area. Example: height 600, bottomPadding 40, plot height
     * 530, perHeight 5.3, value 50 gives 600 - 40 - 265 = 295.
     */
    private int valueToY(float perHeight, float value) {
        return getHeight() - bottomPadding - (int) (perHeight * value);
    }

    /**
     * Identity mapping; every caller passes its x through here before testing bounds.
     */
    private float toScreenX(float currentX) {
        return currentX;
    }

    /**
     * Builds the main line from the newest item leftward. Each step does lineTo then moveTo, so
     * the path is a chain of separate segments and is stroked, while the same points are saved for
     * the gradient fill. Items without a value plot at 0. Every point gets a 3dp dot except one
     * lying exactly on the marker, which is stored as the highlight.
     */
    private void drawCurve(Canvas canvas) {
        points.clear();
        Path dataP = new Path();
        final float perHeight = getLineY() / 100f;
        int axisX = getLineX() / 2;
        baselineY = valueToY(perHeight, 0);
        int touchX = leftPadding + getLineX() / 2;

        int size = xData.length - 1;
        int index = 0;
        for (int i = size; i >= 0; i--) {
            float offset = itemWidth * index - scrollX;
            float currentX = leftPadding + axisX - offset;
            currentX = toScreenX(currentX);
            // Clamps to x 0 only; older points also pass through the 214 px floor below.
            if (currentX < 0) currentX = 0;
            float currentValue = 0;
            if(i < values.length){
                currentValue = this.values[i];
            }
            if (i == xData.length - 1) {
                 float y = valueToY(perHeight, currentValue);
                dataP.moveTo(currentX,y);
                points.add(new PointF(currentX, y));
                if (currentX == touchX) {
                    highlightX = currentX;
                    highlightY = y;
                }else{
                    canvas.drawCircle(currentX, y, dpToPx(3), pointPaint);
                }
            } else {
                // Points further left are held at x 214, so items past that x stack on the same
                // column instead of running to the edge.
                if(currentX <= 214) currentX = 214;
                 float y = valueToY(perHeight, currentValue);
                dataP.lineTo(currentX,y);
                dataP.moveTo(currentX,y);
                points.add(new PointF(currentX, y));
                if (currentX == touchX) {
                    highlightX = currentX;
                    highlightY = y;
                }else{
                    canvas.drawCircle(currentX, y, dpToPx(3), pointPaint);
                }
            }
            index++;
        }
        canvas.drawPath(dataP, pointPaint);
        drawGradientFill(canvas, points);
    }

    /**
     * Same layout as drawCurve, but uses values2 where it has an entry and falls back to the main
     * value where it does not. Only the newest point gets a dot (8 px), and the line uses
     * secondLinePaint. onDraw calls this before drawCurve, so the main line is painted over it.
     */
    private void drawSecondCurve(Canvas canvas) {
        if (values2 == null || values2.length <= 0) {
            return;
        }

        Logger.info("drawLine2", Arrays.toString(values2)+","+Arrays.toString(values));
        Path dataP = new Path();
        final float perHeight = getLineY() / 100f;
        int axisX = getLineX() / 2;

        int size = xData.length - 1;
        int index = 0;
        for (int i = size; i >= 0; i--) {
            float offset = itemWidth * index - scrollX;
            float currentX = leftPadding + axisX - offset;
            currentX = toScreenX(currentX);
            if (currentX < 0) currentX = 0;
            float currentValue = 0;
            if(i < values2.length){
                currentValue = values2[i];
            }else if(i < values.length){
                currentValue = values[i];
            }
            if (i == xData.length - 1) {
                float y = valueToY(perHeight, currentValue);
                dataP.moveTo(currentX,y);
                canvas.drawCircle(currentX, y, 8, pointPaint);
            } else {
                if(currentX <= 214) currentX = 214;
                float y = valueToY(perHeight, currentValue);
                dataP.lineTo(currentX,y);
                dataP.moveTo(currentX,y);
            }
            index++;
        }
        canvas.drawPath(dataP, secondLinePaint);
    }

    /**
     * Draws 3dp dots in highlightPaint for points inside the sidePadding margins, and matching
     * dots in secondHighlightPaint for the second series when it is shown and has an entry at that
     * index.
     */
    private void drawDataPoints(Canvas canvas) {
        final float perHeight = getLineY() / 100f;
        int axisY = getLineX() / 2;

        int size = xData.length-1;
        int index = 0;
        for (int i = size; i >= 0; i--) {
            float offset = itemWidth * index - scrollX;
            float currentValue = i < values.length ? values[i] : 0;
            float currentX = leftPadding + axisY - offset;
            currentX =  toScreenX(currentX);
            if (currentX >= sidePadding && currentX <= getWidth() - sidePadding) {
                canvas.drawCircle(currentX, getHeight() - bottomPadding - perHeight * currentValue, dpToPx(3), highlightPaint);
                if (showDimensionLine && values2 != null && i < values2.length) {
                    float currentValue2 = values2[i];
                    canvas.drawCircle(currentX, getHeight() - bottomPadding - perHeight * currentValue2, dpToPx(3), secondHighlightPaint);
                }
            }
            index++;
        }
    }

    /**
     * Paint order matters: the grid goes first, then either the empty state or the full chart, and
     * y labels and the highlight go last so they sit on top. The highlight is drawn even in the
     * empty state, using the last stored coordinates.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);

        if (hasNoValues() || isEmpty) {
            drawEmptyState(canvas);
        }else {
            //x轴刻度
            drawXLabels(canvas);
            drawAxis(canvas);
            drawCurrentValue(canvas);
            if (showDimensionLine) {
                drawSecondCurve(canvas);
            }
            drawCurve(canvas);
            drawDataPoints(canvas);
        }
        //绘制y轴刻度
        drawYLabels(canvas);
        //绘制点击的数据
        drawHighlight(canvas, highlightX, highlightY, dpToPx(4));
    }

    /**
     * resetRange runs only when the bounds change, and it resets scrollX to 0, so a relayout
     * returns the chart to the newest item.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            resetRange();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * X轴绘制区域宽度=控件的整个绘制区域宽度-左右padding
     *
     * @return
     */
    protected int getLineX() {
        return getWidth() - (leftPadding + rightPadding);
    }

    /**
     * Y轴绘制区域高度=控件的整个绘制区域高度-上下padding
     *
     * @return
     */
    protected int getLineY() {
        return getHeight() - (topPadding + bottomPadding);
    }

    /**
     * itemWidth comes from integer division before it becomes a float. Example: width 1080 px at
     * density 3 gives paddings 60 + 30, plot width 990, 990 / 7 = 141, maxScrollX = 7 * 141 = 987,
     * and xPositions 0, 141, … 846.
     */
    private void resetRange() {
        scrollX = 0;
        itemWidth = getLineX() / segmentCount;
         minScrollX = 0;
         maxScrollX = scrollX + (xData.length * itemWidth);
        xPositions = new int[xData.length];
        for (int i = 0; i < xData.length; i++) {
            xPositions[i] = (int) (i * itemWidth);
        }
        Logger.info("refreshLocation", " minXinit = " + minScrollX+",maxXinit = "+maxScrollX);
    }

    /**
     * Swaps colour roles. With the second line hidden, the main paints take primaryColor and the
     * second-line paints take secondaryColor; with it shown, the roles reverse. Returns before
     * touching any paint when the array it needs is empty.
     */
    public void refreshColors() {
        showMainLine = showDimensionLine ? false : true;
        if (showMainLine) {
            if (values == null || values.length <= 0) {
                return;
            }
            valueLabel = (int) (values[values.length - 1]) + AppUtils.getString2(R.string.common_unit);
            pointPaint.setColor(primaryColor);
            highlightPaint.setColor(primaryColor);
            secondLinePaint.setColor(this.secondaryColor);
            secondHighlightPaint.setColor(secondaryColor);
        } else {
            if (values2 == null || values2.length <= 0) {
                return;
            }
            valueLabel = (int) (values2[values2.length - 1]) + AppUtils.getString2(R.string.common_unit);
            valueLabel = (int) (values[values.length - 1]) + AppUtils.getString2(R.string.common_unit);
            pointPaint.setColor(secondaryColor);
            highlightPaint.setColor(secondaryColor);
            secondLinePaint.setColor(this.primaryColor);
            secondHighlightPaint.setColor(primaryColor);
        }
    }

    /**
     * Called by both constructors. Decodes the bitmaps, converts the paddings to pixels and seeds
     * itemWidth (40dp) and xPositions so touch handling works before the first layout. resetRange
     * later replaces both. Then it builds every Paint, so nothing may draw before this runs.
     */
    protected void init() {
        showMainLine = true;
        selectDimenBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_chart_select_dimen);
        selectPartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_chart_select_part);
        noDataBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_chart_empty);
        currentBitmap = selectDimenBitmap;
        scoreTipsBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_score_tips);
        leftPadding = dpToPx(leftPadding);
        rightPadding = dpToPx(rightPadding);
        bottomPadding = dpToPx(bottomPadding);
        topPadding = dpToPx(topPadding);

        itemWidth = dpToPx(40);
        for (int i = 0; i < xData.length; i++) {
            xPositions[i] = (int) (i * itemWidth);
        }
        selectedIndex = 0;

        scrollAnimation = new ScrollAnimation();
        scrollAnimation.setDuration(1000);

        xLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        xLabelPaint.setAntiAlias(true);
        xLabelPaint.setTextSize(spToPx(12));
        xLabelPaint.setColor(mainColor);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(spToPx(14));
        labelPaint.setColor(mainColor);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(mainColor);
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(dpToPx(3));
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        axisPaint.setColor(mainColor);
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(dpToPx(1));
        axisPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        secondLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondLinePaint.setColor(this.accentColor);
        secondLinePaint.setAntiAlias(true);
        secondLinePaint.setStrokeWidth(dpToPx(3));
        secondLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor(dimenColor);
        accentPaint.setAntiAlias(true);
        accentPaint.setStrokeWidth(dpToPx(3));
        accentPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setAntiAlias(true);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(4);
        highlightPaint.setColor(mainColor);
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        secondHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondHighlightPaint.setAntiAlias(true);
        secondHighlightPaint.setStrokeWidth(4);
        secondHighlightPaint.setColor(this.accentColor);
        secondHighlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Down records x. A move beyond touchSlop shifts scrollX by the step, clamps it and truncates
     * it to int, and redraws only while scrollX is still below the last xPositions entry. Up and
     * cancel snap through scrollTo. A move returns false when it is within the slop or at the end
     * of the range.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                if (Math.abs(moveX - downX) > touchSlop) {
                    float moveScrollerX = (moveX - downX);
                    // Example: scrollX 100, downX 200, moveX 240 with touchSlop 30 px gives X 140,
                    // and downX becomes 240 for the next move.
                    float X = scrollX+moveScrollerX;
                    Logger.info("onTouchEvent", "X = "+X);

                    downX = moveX;
                    if(X < minScrollX) {
                        scrollX = minScrollX;
                    }else if(X > maxScrollX){
                        scrollX = maxScrollX;
                    }else{
                        scrollX =(int)X;
                    }
                    // Limit is the offset of the oldest item, itemWidth * (xPositions.length - 1);
                    // at or past it the move is not redrawn.
                    if(scrollX < (itemWidth * (xPositions.length -1))){
                        Logger.info("onTouchEvent222 xInit", scrollX + "," + moveScrollerX + "," + downX + "," + maxScrollX + "," + minScrollX + ",itemWidth = " + itemWidth);
                        invalidate();
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;

            // Falls through so that up and cancel both snap.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:
                Logger.info("onTouchEvent", "x = "+scrollX);
                scrollTo(scrollX, 0);
                break;
        }
        return true;
    }

    /**
     * Takes floats, so it is a separate method from View.scrollTo(int, int) and does not move the
     * View's own scroll; y is ignored. x is capped at the oldest item's offset, then snapped
     * through positionForX, but only when values has data.
     */
    public void scrollTo(float x, float y) {
        if (x > itemWidth * (xPositions.length - 1)) {
            x = itemWidth * (xPositions.length - 1);
        }

        if(values != null && values.length > 0){
            targetScrollX = scrollX = positionForX(x);
            invalidate();
        }
    }

    /**
     * Applies only when getSize() is positive, yet always invalidates. setXDataInternal runs
     * before xData is replaced, so it compares the new length against the old array and calls
     * resetRange only when the length changes. isEmpty is left as it is.
     */
    public void setDataSource(LineDataMode data) {
        if(data.getSize() > 0) {
            this.dataSource = data;
            setXDataInternal(data.xData);
            this.xData = data.xData;
            this.yData = data.yData;
            this.values = data.values;
        }
        invalidate();
    }

    /**
     * Forces the empty state; only setValues or setValuesInternal with lengths that match clears
     * isEmpty again.
     */
    public void setEmptyType(byte emptyType) {
        this.emptyType = emptyType;
        this.isEmpty = true;
        invalidate();
    }

    public void setOnScrollPositionListener(OnScrollPositionListener listener) {
        this.scrollListener = listener;
    }

    /**
     * refreshColors runs first so the paints already match the new mode when the view redraws.
     */
    public void setShowDimensionLine(boolean showDimensionLine) {
        this.showDimensionLine = showDimensionLine;

        refreshColors();

        invalidate();
    }

    /**
     * The array is stored even when it fails the check, but isEmpty is cleared and a redraw
     * requested only when its length equals xData's.
     */
    public void setValues(float[] values) {
        this.values = values;
        if(hasNoValues() || values.length != xData.length){
            return;
        }
        isEmpty = false;
        invalidate();
    }

    /**
     * showDimensionLine is set to true after the call even when setValuesInternal returned early.
     */
    public void setValues2(float[] values) {
        setValuesInternal(values, true);
        showDimensionLine = true;
    }

    /**
     * Needs values, values2 and xData of equal length; otherwise values2 is stored but colours,
     * isEmpty and the redraw stay unchanged.
     */
    public void setValuesInternal(float[] values, boolean refresh2Line){
        this.values2 = values;
        if(hasNoValues() || values.length != xData.length || values.length != this.values.length){
            return;
        }
        showDimensionLine = refresh2Line;
        refreshColors();
        isEmpty = false;
        invalidate();
    }

    /**
     * Null or empty arrays are ignored. setXDataInternal sees the old length first, so the range
     * is rebuilt only when the label count changes.
     */
    public void setXData(String[] xData) {
        if(xData == null || xData.length == 0){
            return;
        }

        setXDataInternal(xData);
        this.xData = xData;
        invalidate();
    }

    public void setYData(int[] yData) {
        if(yData == null || yData.length == 0){
            return;
        }
        this.yData = yData;
        invalidate();
    }

    /**
     * Replaces this.xData before resetRange so that itemWidth, maxScrollX and xPositions are
     * rebuilt for the new length; an equal length skips both.
     */
    private void setXDataInternal(String[] xData){
        if(xData.length == this.xData.length){
            return;
        }
        this.xData = xData;
        resetRange();
    }

    public boolean hasNoValues() {
        return values == null || values.length == 0;
    }

    /**
     * Adds up each character's width rounded up, so it can exceed the string's measured width by
     * up to one pixel per character. Null or empty text gives 0.
     */
    public static int measureTextWidth(Paint paint, String text) {
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * Uses the font's top-to-bottom span, so the text itself does not change the result.
     */
    public static int measureTextHeight(Paint paint, String text) {
        return (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);
    }


    /**
     * 计算 点击的位置
     *
     * @param x
     * @return
     */
    private int xToIndex(float x) {

        // Picks the nearest entry, with ties going to the higher index. Example: xPositions 0,
        // 141, 282 with x 70 compares 70 against 71 and returns 0; x 71 compares 71 against 70 and
        // returns 1.
        if (xPositions.length < 2) {
            return 0;
        }

        int curX = xPositions[0];
        int afterX = curX;
        for (int i = 0; i < xPositions.length - 1; i++) {
            curX = xPositions[i];
            afterX = xPositions[i + 1];
            if (x == curX) {
                return i;
            } else if (x == afterX) {
                return i + 1;
            } else if (x > curX && x < afterX) {
                if (Math.abs(curX - x) < Math.abs(afterX - x)) {
                    return i;
                } else {
                    return i + 1;
                }
            }
        }

        // Outside all positions: snap to the last index
        return xPositions.length - 1;
    }

    /**
     * xPositions counts from the newest item, so the listener and valueLabel use the reversed
     * index length - 1 - index. The listener fires only when the index changes, but the label is
     * rebuilt on every call.
     */
    private int positionForX(float x) {
        int index = xToIndex(x);
        if (index != selectedIndex) {
            if (scrollListener != null) {
                scrollListener.onPositionChanged(xPositions.length - 1 - index);
            }
            selectedIndex = index;
        }
        valueLabel = (int) (values[values.length - 1-index]) + AppUtils.getString2(R.string.common_unit);
        return xPositions[index];
    }
    /**
     * dp转px
     *
     * @param dp
     * @return
     */
    private int dpToPx(int dp) {
        // Adds 0.5 before truncating so the pixel count rounds to nearest; the same holds for
        // spToPx.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * sp转px
     *
     * @param sp
     * @return
     */
    private int spToPx(int sp) {
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity * sp + 0.5f);
    }

    /**
     * Ramps scrollX from 0, not from its current value, up to targetScrollX, sets it exactly at
     * the end and requests a redraw from any thread. init creates it with a 1000 ms duration.
     */
    private class ScrollAnimation extends Animation {
        public ScrollAnimation() {
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1f) {
                scrollX = (int) (targetScrollX * interpolatedTime);
            } else {
                scrollX = targetScrollX;
            }
            postInvalidate();
        }
    }

    /**
     * Receives the data index now on the marker, where 0 is the oldest label.
     */
    public interface OnScrollPositionListener {
        void onPositionChanged(int position);
    }
}
