/*
 * Draws a record chart: a 6-column, 2-row grid with three small dots on each vertical line, a
 * baseline, and up to seven data points on the seven vertical lines, joined by a line over a
 * gradient fill and labelled below. Values map 0 to 100 onto the height between the paddings.
 * drawGrid runs first in each onDraw and rebuilds stitchPoints and rowHeight, which the dot, data
 * and label steps then read. With no data only the hint text appears over the grid; a single value
 * becomes a horizontal line with one point on the middle column.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenvonix.detection.ui.record.PointData;

import java.util.Arrays;

public class DetLogStitchesView extends View {

    private Context context;

    final int defaultRows = 2;
    final int defaultColumns = 6;

    /**
     * These are dp values until init converts them to pixels in place, so init must run only once
     * per instance.
     */
    private int paddingTop = 5;
    private int paddingRight = 15;
    private int paddingBottom = 15;
    private int paddingLeft = 15;

    Paint gridPaint;   //网格画笔
    Paint baselinePaint;   //基线画笔
    Paint pointPaint;  //显示点画笔
    Paint dotPaint;    //点阵画笔
    Paint labelPaint;  //标签字体
    Paint smallLabelPaint; //数值标签
    Paint linePaint; //数据点连线画笔

    int backgroundColor = Color.WHITE; //背景色

    int dotColor = Color.parseColor("#488f8f8f");

    int gridColor = Color.parseColor("#588f8f8f"); //网格颜色

    int labelColor = Color.parseColor("#a08f8f8f");  //标签框线和文字颜色

    String emptyHint = "您尚未开始跟踪肌肤变化";

    int gradientStartColor = Color.parseColor("#c267a5");
    int gradientEndColor = Color.parseColor("#58ffffff");

    //数值点半径
    int pointRadius = 3;

    int smallDotRadius = 3;

    /**
     * The array reference passed to setData, not a copy; only its last seven entries are drawn.
     */
    PointData[] dataPoints; //数据点集合
    /**
     * Seven slots, one per vertical grid line, each holding that line's x and the grid's bottom y;
     * drawGrid recreates them on every draw, then drawData fills in labels and values.
     */
    PointData[] stitchPoints; //数据网格点

    /**
     * Half the grid height: the distance between the horizontal lines and between the dots on each
     * column.
     */
    float rowHeight = 0f;

    private void init(Context context, AttributeSet attributeSet) {
        this.context = context;
        pointRadius = dpToPx(2);
        smallDotRadius = dpToPx(1);
        paddingTop = dpToPx(paddingTop);
        paddingRight = dpToPx(paddingRight);
        paddingBottom = dpToPx(paddingBottom);
        paddingLeft = dpToPx(paddingLeft);
        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(1f);
        gridPaint.setStyle(Paint.Style.STROKE);

        baselinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        baselinePaint.setAntiAlias(true);
        baselinePaint.setColor(labelColor);
        baselinePaint.setStrokeWidth(1f);
        baselinePaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(gradientStartColor);
        pointPaint.setStrokeWidth(2f);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE); //填充点效果

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setAntiAlias(false);
        dotPaint.setColor(dotColor);
        dotPaint.setStrokeWidth(2f);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setColor(gradientStartColor);
        linePaint.setStrokeWidth(3f);
        linePaint.setStyle(Paint.Style.STROKE); //线条效果

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(spToPx(14));
        labelPaint.setColor(labelColor);

        smallLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallLabelPaint.setAntiAlias(true);
        smallLabelPaint.setTextSize(spToPx(9));
        smallLabelPaint.setColor(labelColor);
    }

    private float valueToY(float val) {
        // Pixels per unit of value, e.g. 200px between the paddings gives 2px, so a value of 75
        // sits 150px above the bottom line and 100 reaches paddingTop.
        float up = (getHeight() - paddingBottom - paddingTop) / 100f;
        return up*val;
    }

    private void drawDotGrid(Canvas canvas) {
        // Needs drawGrid to have run in this draw, since it reads stitchPoints and rowHeight; the
        // three dots per column sit at the top, middle and bottom of the grid.
        for (int i = 0; i < stitchPoints.length; i++) {
            float y = paddingTop;
            for (int j = 0; j < 3; j++) { //每一块绘制3个点  0 0.5 1
                canvas.drawCircle(stitchPoints[i].x, y, smallDotRadius, dotPaint);
                y += rowHeight;
            }
        }
    }

    //绘制标签
    private void drawLabels(Canvas canvas) {
        int padding = dpToPx(4);
        // Labels are drawn for all seven columns; a null or empty label is replaced with an empty
        // string so measuring and drawing get a non-null value.
        for (int i = 0; i < stitchPoints.length; i++) {
            PointData pointVal = stitchPoints[i];
            if (TextUtils.isEmpty(pointVal.xVal)) {
                pointVal.xVal = "";
            }
            int with = getTextWidth(smallLabelPaint, pointVal.xVal);
            int height = getTextHeight(smallLabelPaint, pointVal.xVal);
            // Each label is centred on its column line and placed one text height below the grid's
            // bottom edge, inside paddingBottom.
            canvas.drawText(pointVal.xVal, pointVal.x - with / 2, pointVal.y + height, smallLabelPaint);
        }
    }

    //绘制空记录提示
    private void drawEmptyHint(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        int with = getTextWidth(labelPaint, emptyHint);
        int height = getTextHeight(labelPaint, emptyHint);
        // The y passed here is the text baseline at (height - textHeight) / 2, so the hint sits
        // slightly above the exact centre.
        canvas.drawText(emptyHint, (getWidth() - with) / 2, (getHeight() - height) / 2, labelPaint);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawGrid rebuilds stitchPoints and rowHeight, which drawDotGrid and
        // drawData read, so it must come before them.
        canvas.drawColor(backgroundColor); //背景

        //绘制网格
        drawGrid(canvas);

        //绘制点阵
        drawDotGrid(canvas);

        //绘制基线
        drawBaseline(canvas);

        //绘制数据
        drawData(canvas, dataPoints);
    }

    /**
     * Stores the array reference and schedules a redraw with postInvalidate, which may also be
     * called from a non-UI thread.
     */
    public void setData(PointData[] pointVals) {
        dataPoints = pointVals;
        postInvalidate();
    }

    private void drawDots(Canvas canvas, int offset, int count) {
        // Expects offset + count to be at most seven, the number of stitch points.
        for (int i=offset; i<offset + count; i++) {
            PointData pointVal = stitchPoints[i];
            float y = pointVal.y - valueToY(pointVal.yVal);
            canvas.drawCircle(pointVal.x, y, pointRadius, pointPaint);
        }

    }

    /**
     * Same rounded-up width sum as PxUtil.getTextWidth; null or empty text gives 0.
     */
    public int getTextWidth(Paint paint, String text) {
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

    //绘制网格
    private void drawGrid(Canvas canvas) {
        float startX = paddingLeft;
        float startY = paddingTop;
        float terminalX = getWidth() - paddingRight;
        float terminalY = paddingTop;
        stitchPoints = new PointData[defaultColumns + 1];
        // Integer division happens before the float assignment, e.g. 201px of grid height gives
        // 100, not 100.5. Only two horizontal lines are drawn, at the top and the middle; the
        // bottom edge is left to drawBaseline.
        rowHeight = (getHeight() - paddingBottom - paddingTop)/2;
        //绘制横向直线
        for (int i = 0; i < defaultRows; i++) {
            Path path = new Path();
            path.moveTo(startX, startY);
            path.lineTo(terminalX, terminalY);
            path.close();
            canvas.drawPath(path, gridPaint);
            startY += rowHeight;
            terminalY += rowHeight;
        }
        //绘制纵向直线
        startX = paddingLeft;
        startY = paddingTop;
        terminalX = startX;
        terminalY = getHeight() - paddingBottom;
        // Column width, e.g. 600px between the paddings gives 100px; integer division can leave
        // the last line up to 5px short of the right padding.
        int offset = (getWidth() - paddingLeft - paddingRight)/defaultColumns;
        for (int i=0; i<defaultColumns + 1; i++) {
            Path path = new Path();
            path.moveTo(startX, startY);
            path.lineTo(terminalX, terminalY);
            // Each slot records this line's x and the grid's bottom y; points, lines and labels
            // are positioned from them.
            stitchPoints[i] = new PointData(terminalX, terminalY); //保存点集
            path.close();
            canvas.drawPath(path, gridPaint);
            startX += offset;
            terminalX += offset;
        }
    }

    //绘制基线
    private void drawBaseline(Canvas canvas) {
        // Spans the full view width, unlike the grid lines, which stop at the paddings.
        float startX = 0;
        float startY = getHeight() - paddingBottom;
        float terminalX = getWidth();
        float terminalY = startY;
        Path path1 = new Path();
        path1.moveTo(startX, startY);
        path1.lineTo(terminalX, terminalY);
        path1.close();
        canvas.drawPath(path1, baselinePaint);
    }

    //绘制数据
    private void drawData(Canvas canvas, PointData[] pointDatas) {
        if (pointDatas == null || pointDatas.length == 0) {
            drawEmptyHint(canvas);
            return;
        }

        int offset = 0;
        // Fewer than seven values are centred, e.g. three values give offset 2 and use columns 2
        // to 4, while four give offset 1 and use columns 1 to 4.
        if (pointDatas.length < 7) {
            offset = (7 - pointDatas.length) / 2;
        }

        // A single value cannot form a polyline, so it becomes a horizontal line across the grid
        // at its height plus one point on the middle column, index 3.
        if (pointDatas.length == 1) {
            PointData pointData = pointDatas[0];
            drawTargetLine(canvas, pointData);
            stitchPoints[3].xVal = pointData.xVal;
            stitchPoints[3].yVal = pointData.yVal;
            drawPointAt(canvas, 3);
            drawLabels(canvas);
            return;
        }

        if (pointDatas.length > 7) {
            // Keeps only the last seven values in a new array, so the caller's array is unchanged;
            // offset stays 0 in this case.
            pointDatas = Arrays.copyOfRange(pointDatas, pointDatas.length - 7, pointDatas.length);
        }

        // Copies each value's label and number onto its column slot; drawGrid made the slots fresh
        // in this draw, so nothing carries over from earlier data.
        for (int i = 0; i < pointDatas.length; i++) {
            PointData pointData = pointDatas[i];
            stitchPoints[i + offset].xVal = pointData.xVal;
            stitchPoints[i + offset].yVal = pointData.yVal;
        }
        //绘制点
        drawDots(canvas, offset, pointDatas.length);
        //绘制线及填充区域
        drawFillArea(canvas, offset, pointDatas.length);
        //绘制标签
        drawLabels(canvas);
    }

    /**
     * Same placement as drawDots, for a single column.
     */
    private void drawPointAt(Canvas canvas, int index) {
        PointData pointVal = stitchPoints[index];
        float y = pointVal.y - valueToY(pointVal.yVal);
        canvas.drawCircle(pointVal.x, y, pointRadius, pointPaint);
    }

    //绘制单个数据值的水平线
    private void drawTargetLine(Canvas canvas, PointData pointData) {
        if (pointData == null || canvas == null) {
            return;
        }
        // Gives the same y as a point of that value, since each slot's y is the height minus
        // paddingBottom.
        float y = getHeight() - paddingBottom - valueToY(pointData.yVal);
        canvas.drawLine(paddingLeft, y, getWidth() - paddingRight, y, linePaint);
    }

    /**
     * Needs a count of at least one, with stitchPoints already filled for columns offset to offset
     * + count - 1.
     */
    public void drawFillArea(Canvas canvas, int offset, int count) {
        int width = getWidth();
        int height = getHeight();
        Paint fillPaint =new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        //定义路径
        Path path = new Path();
        PointData minPoint = stitchPoints[offset];
        float y = minPoint.y - valueToY(minPoint.yVal);
        path.moveTo(minPoint.x, y);
        PointData maxPoint = stitchPoints[offset + count - 1];
        // The loop starts again at the first point, so the path's first segment has zero length.
        for (int i = offset; i < offset + count; i++) {
            PointData point = stitchPoints[i];
            y = point.y - valueToY(point.yVal);
            path.lineTo(point.x, y);
        }
        //绘制折线
        canvas.drawPath(path, linePaint);
        path.lineTo(maxPoint.x, maxPoint.y);
        path.lineTo(minPoint.x, minPoint.y);
        path.lineTo(minPoint.x, y);
        path.close();

        fillPaint.setColor(labelColor);
        // Vertical gradient from the top of the view to its bottom, running from
        // gradientStartColor to gradientEndColor whatever the height of the data.
        Shader shader = new LinearGradient(0, 0, 0, height,
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);
        //绘制渐变区域
        canvas.drawPath(path, fillPaint);
    }

    //测量文本高
    public static int getTextHeight(Paint paint, String text) {
        Paint.FontMetrics fontmetrics = paint.getFontMetrics(); // 获取画笔的文字矩形
        return (int) (fontmetrics.bottom - fontmetrics.top); // 获取文字高
    }

    /**
     * Truncates rather than rounds, unlike PxUtil.dpToPx, and reads the context field, so init
     * must store context before its first conversion.
     */
    public int dpToPx(float pValue) {
        Resources r = context.getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                pValue, r.getDisplayMetrics());
        return (int) px;
    }

    public DetLogStitchesView(Context context) {
        super(context);
        init(context, null);
    }

    public DetLogStitchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DetLogStitchesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public DetLogStitchesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    //sp转为px
    private int spToPx(int px) {
        Resources r = getContext().getResources();
        float scale = r.getDisplayMetrics().scaledDensity;
        return (int) ((px) * scale + 0.5f);
    }
}
