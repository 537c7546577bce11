package com.zenvonix.detection.ui.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import java.util.List;

public class RecordLines extends View implements OnPositionChangeListener {
    private float maxValue;
    private int axisColor = Color.parseColor("#808080");
    private Paint linePaint = new Paint(1);
    private Paint textPaint = new Paint(1);
    private float textSize = 8.0f;
    /**
     * The drawing loops call get(i) for every i below size(), so the keys must be exactly 0 to
     * size-1; a gap returns null and fails.
     */
    private SparseArray<List<PointData>> pointsByLine = new SparseArray<>();
    private SparseArray<ChartStyle> linePens = new SparseArray<>();
    private int pointSpacing = 50;
    private int topMargin = 0;
    private int startX = 0;
    private int bottomMargin = 0;
    private int leftPadding = 0;
    private final int defaultPointSpacing;
    private final int defaultTopMargin;
    private final int defaultStartX;
    private final int defaultBottomMargin;
    private final int defaultLeftPadding;
    private final int defaultRightPadding;
    private int viewHeight;
    private int currentIndex;
    private int scrollX;
    private int viewportWidth;
    private int plotBottom;
    private int plotTop;
    private int contentWidth;
    private int lineCount;
    private int scrollRemainder;
    private int[] visibleRange;
    private int lineOffset;
    private int dotRadius;
    private int lineWidth;
    private int highlightRadius;

    /**
     * pointCount is the point count and heightDp the view height in dp.
     */
    public RecordLines(Context context, int pointCount, int heightDp) {
        // The three-argument constructor has already run initDimensions, and it runs again here
        // after viewHeight is set. plotBottom stays 0 until setData calls reset.
        this(context, null);
        this.lineCount = pointCount;
        this.viewHeight = PxUtil.dpToPx(heightDp);
        initDimensions();
    }

    private void drawDots(Canvas canvas, int i, ChartStyle chartStyle) {
        List<PointData> list = this.pointsByLine.get(i);
        for (int i2 = 0; i2 < list.size(); i2++) {
            PointData pointData = list.get(i2);
            if (pointData.yVal < 0.0f) {
                continue;
            }
            if (i == 0 && i2 == this.currentIndex) {
                canvas.drawCircle(pointData.x, pointData.y, chartStyle.padding, chartStyle.fillPaint);
            } else {
                canvas.drawCircle(pointData.x, pointData.y, chartStyle.spacing, chartStyle.fillPaint);
            }
        }
    }

    /**
     * Maps the scroll fraction to an x position and walks slot boundaries that start half a slot
     * left of the first slot. It returns the first slot whose right boundary is past that x, or
     * the last slot. For example, with 5 points, spacing 100, range 400 and scroll 200, x is L+200
     * and the boundaries are L+50, L+150 and L+250, so the result is 2.
     */
    private int findIndexAt(int i, int i2) {
        int scrollBarX = indexToX(i2);
        int i4 = this.leftPadding - (this.pointSpacing / 2);
        for (int i5 = 0; i5 < i2; i5++) {
            i4 += this.pointSpacing;
            if (scrollBarX < i4) {
                return i5;
            }
        }
        return i2 - 1;
    }

    private void computePoints() {
        for (int i = 0; i < this.pointsByLine.size(); i++) {
            List<PointData> list = this.pointsByLine.get(i);
            for (int i2 = 0; i2 < list.size(); i2++) {
                PointData pointData = list.get(i2);
                pointData.y = this.plotBottom - valueToY(pointData.yVal);
                // Slot i spans pointSpacing pixels starting at leftPadding. For example, with
                // leftPadding 540 and spacing 150, index 2 spans 840 to 990 and x is 915.
                int slotLeft = this.leftPadding + (i2 * this.pointSpacing);
                int slotRight = slotLeft + this.pointSpacing;
                // The touch rectangle reaches from 20 dp above the baseline down to 60 px above
                // the view's bottom.
                int rectTop = this.plotBottom - PxUtil.dpToPx(20.0F);
                int rectBottom = this.viewHeight - 60;
                pointData.x = (slotLeft + slotRight) / 2;
                pointData.rectF = new RectF(slotLeft, rectTop, slotRight, rectBottom);
            }
        }
    }

    private void initDimensions() {
        this.pointSpacing = PxUtil.dpToPx(50.0F);
        this.topMargin = PxUtil.dpToPx(40.0F);
        this.bottomMargin = PxUtil.dpToPx(30.0F);
        // Half the screen width puts the first slot's left edge at the screen's center when the
        // scroll offset is 0.
        this.leftPadding = ScreenUtil.getScreenWidth(getContext()) / 2;
        this.startX = this.leftPadding;
        this.lineOffset = PxUtil.dpToPx(0.0F);
        initTextPaint();
    }

    private void initTextPaint() {
        this.textPaint.setTextSize(PxUtil.spToPx(this.textSize, getContext()));
        this.textPaint.setColor(this.axisColor);
    }

    private int getScrollBarX() {
        return indexToX(this.lineCount);
    }

    public int getCurrentIndex() {
        // A range of 0 means no position has been reported yet. Returning the cached index here
        // also avoids dividing by zero in indexToX.
        if (this.viewportWidth == 0) {
            return this.currentIndex;
        }
        this.currentIndex = findIndexAt(this.scrollX, this.lineCount);
        return this.currentIndex;
    }

    public int getScrollOffsetX() {
        // This is the scroll offset minus the current slot's center measured from 0, without
        // leftPadding. For example, index 2 with spacing 150 gives 375, and a scroll of 400
        // returns 25.
        int i = (this.currentIndex * this.pointSpacing) + (this.pointSpacing / 2) + this.lineOffset;
        Log.e("MirrorRecordLines", "getScrollOffsetX: offset:" + i);
        return this.scrollX - i;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Color 0 is fully transparent, so the background view shows through.
        canvas.drawColor(0);
        if (this.pointsByLine.size() == 0) {
            return;
        }
        this.visibleRange = getRange(this.pointsByLine.get(0));
        for (int i = 0; i < this.pointsByLine.size(); i++) {
            ChartStyle chartStyle = this.linePens.get(i);
            if (i == 0) {
                int[] colors = this.linePens.get(i).values;
                // The fallback runs from opaque red (-65536 is Color.RED) to transparent when a
                // pen has fewer than two colors.
                if (colors == null || colors.length < 2) {
                    colors = new int[]{-65536, 0};
                }
                // The gradient runs vertically from the top of the view down to the plot baseline.
                LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.plotBottom, colors[0], colors[1], Shader.TileMode.CLAMP);
                drawFilledArea(canvas, this.pointsByLine.get(0), this.visibleRange[0], this.visibleRange[1], chartStyle.linePaint, linearGradient);
            } else {
                drawCurve(canvas, this.pointsByLine.get(i), this.visibleRange[0], this.visibleRange[1], chartStyle.linePaint);
            }
            drawDots(canvas, i, chartStyle);
        }
        drawLabels(canvas, this.pointsByLine.get(0));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a 1080 px screen gives a leftPadding and startX of 540 each, and 10 points
        // at 150 px give 540 + 540 + 1500 = 2580. The measure specs are ignored.
        this.contentWidth = this.leftPadding + this.startX + (this.lineCount * this.pointSpacing);
        logMessage("mWidth:" + this.contentWidth + ",mHeight:" + this.viewHeight);
        setMeasuredDimension(this.contentWidth + this.lineOffset, this.viewHeight);
    }

    private void resetMaxValue() {
        // With a fixed maximum of 100, a yVal of 100 reaches the top margin, and larger values
        // rise above it.
        this.maxValue = 100.0f;
    }

    public RecordLines(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        initDimensions();
    }

    public RecordLines(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.defaultPointSpacing = 50;
        this.defaultTopMargin = 40;
        this.defaultStartX = 0;
        this.defaultBottomMargin = 30;
        this.defaultLeftPadding = 0;
        this.defaultRightPadding = 0;
        // A viewportWidth of 0 marks that no scroll position has been reported yet.
        this.viewportWidth = 0;
        this.scrollX = 0;
        this.lineCount = 0;
        this.currentIndex = 0;
        this.dotRadius = 7;
        this.lineWidth = 4;
        this.highlightRadius = 5;
        initDimensions();
    }

    private void drawLabels(Canvas canvas, List<PointData> list) {
        // Each baseline sits 5 dp below the plot bottom plus the label's measured height.
        // TextUtils.isEmpty treats null as empty, so a null label becomes "" before drawText.
        float height = this.plotBottom + PxUtil.dpToPx(5.0F);
        for (int i = 0; i < list.size(); i++) {
            PointData pointData = list.get(i);
            if (pointData.yVal < 0.0f) {
                continue;
            }
            if (TextUtils.isEmpty(pointData.xVal)) {
                pointData.xVal = "";
            }
            canvas.drawText(pointData.xVal, pointData.x - (PxUtil.getTextWidth(this.textPaint, pointData.xVal) / 2), height + PxUtil.getTextHeight(this.textPaint, pointData.xVal), this.textPaint);
        }
    }

    @Override
    public void onPositionChanged(int scrollOffset, int scrollRange) {
        // This field stores the scrollable range passed by the scroll view, not the visible width.
        this.viewportWidth = scrollRange;
        this.scrollX = scrollOffset;
        // The index is the offset divided by the spacing, clamped to the slot range; for example,
        // 400 / 150 gives 2. With no points, the upper clamp makes it -1.
        this.currentIndex = this.scrollX / this.pointSpacing;
        if (this.currentIndex < 0) {
            this.currentIndex = 0;
        } else if (this.currentIndex > this.lineCount - 1) {
            this.currentIndex = this.lineCount - 1;
        }
        this.scrollRemainder = this.scrollX % this.pointSpacing;
        // postInvalidate is used because it can be called from threads other than the UI thread.
        postInvalidate();
    }

    private void logMessage(String message) {
        Log.d("MirrorRecordLines", message);
    }

    private int indexToX(int i) {
        // Scales the position of the last slot by the scroll fraction and adds leftPadding. The
        // multiplications come before the division so that integer division does not drop the
        // fraction early.
        return (i - 1) * this.pointSpacing * this.scrollX / this.viewportWidth + this.leftPadding;
    }

    /**
     * This is the only place plot bounds are set, and it is called only from setData.
     */
    public void reset() {
        this.pointsByLine = new SparseArray<>();
        this.plotTop = this.topMargin;
        this.plotBottom = this.viewHeight - this.bottomMargin;
    }

    private float valueToY(float value) {
        // The integer plot height is divided by the float maximum. For example, with plotBottom
        // 400 and topMargin 120, each unit is 2.8 px, so a value of 50 gives 140 and y = 260.
        return ((this.plotBottom - this.topMargin) / this.maxValue) * value;
    }

    public void setData(SparseArray<List<PointData>> sparseArray, SparseArray<ChartStyle> sparseArray2) {
        // Null or empty input leaves the previous points in place and only triggers a redraw.
        if (sparseArray == null || sparseArray.size() == 0) {
            postInvalidate();
            return;
        }
        reset();
        // reset has already cleared the old points, so on this exception the chart is left empty
        // and onDraw returns early.
        if (sparseArray.size() != sparseArray2.size()) {
            throw new IllegalArgumentException("线的数量应该和画笔数量对应");
        }
        // Both arrays are kept by reference, so computePoints writes x, y and rectF into the
        // caller's PointData objects.
        this.pointsByLine = sparseArray;
        this.linePens = sparseArray2;
        resetMaxValue();
        computePoints();
        postInvalidate();
    }

    /**
     * Builds a path through the points and strokes it with the pen when it reaches the last point.
     * It then closes the path down to the baseline and back to form the area, which is filled with
     * the gradient. When start equals end the path holds only a moveTo, so no line is stroked.
     */
    private void drawFilledArea(Canvas canvas, List<PointData> list, int start, int end, Paint paint, LinearGradient linearGradient) {
        Path path = new Path();
        for (int i3 = start; i3 <= end; i3++) {
            PointData pointData = list.get(i3);
            if (i3 == start) {
                path.moveTo(pointData.x, pointData.y);
            } else {
                path.lineTo(pointData.x, pointData.y);
                if (i3 == end) {
                    canvas.drawPath(path, paint);
                    path.lineTo(pointData.x, this.plotBottom);
                    path.lineTo(list.get(start).x, this.plotBottom);
                    path.lineTo(list.get(start).x, list.get(start).y);
                    path.close();
                }
            }
        }
        // Flag 3 combines ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG; the shader supplies the fill
        // colors.
        Paint fillPaint = new Paint(3);
        fillPaint.setShader(linearGradient);
        fillPaint.setColor(paint.getColor());
        // save and restore keep the clip to the plot area from affecting the dots and labels drawn
        // afterwards.
        canvas.save();
        canvas.clipRect(0, this.plotTop, this.contentWidth, this.plotBottom);
        canvas.drawPath(path, fillPaint);
        canvas.restore();
    }

    private void drawCurve(Canvas canvas, List<PointData> list, int start, int end, Paint paint) {
        Path path = new Path();
        for (int i3 = start; i3 <= end; i3++) {
            PointData pointData = list.get(i3);
            if (i3 == start) {
                path.moveTo(pointData.x, pointData.y);
            } else {
                path.lineTo(pointData.x, pointData.y);
            }
        }
        // This sets the stroke width on the pen's own Paint object, so the 5 px width stays on
        // that ChartStyle's paint after the call.
        paint.setStrokeWidth(5.0f);
        canvas.drawPath(path, paint);
    }

    /**
     * An empty list gives {0, -1}, so the drawing loops that use this range do not run.
     */
    private int[] getRange(List<PointData> list) {
        return new int[]{0, list.size() - 1};
    }
}
