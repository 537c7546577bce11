/*
 * Background layer drawn behind the record chart. It draws six horizontal grid lines for the score
 * levels, a vertical indicator line at the horizontal center, and a tip bitmap with the selected
 * score text above that line. The constructors assign raw padding numbers, and initPaints then
 * replaces them with the same values converted from dp. setSelectedScore stores the text and
 * invalidates, so onDraw repaints all three layers with the new score. The three constructors set
 * identical defaults.
 */
package com.zenvonix.detection.ui.record;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.zenvonix.detection.R;

public class RecordLineBg extends View {
    protected final int lineColor;
    protected final int fillColor;
    private Paint textPaint;
    private Paint pointPaint;
    private Paint linePaint;
    protected Bitmap tipBitmap;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;
    private int leftPadding;
    private final int defaultTopPadding;
    private final int defaultRightPadding;
    private final int defaultBottomPadding;
    private final int defaultLeftPadding;
    /**
     * drawGrid reads only the array length, not the values. Six entries give six lines with five
     * equal gaps between them.
     */
    protected int[] scoreLevels;
    private String selectedScore;
    int gridColor;

    public RecordLineBg(Context context) {
        super(context);
        this.lineColor = Color.parseColor("#c267a5");
        this.fillColor = Color.parseColor("#fad4ee");
        // These raw padding values are overwritten by the dp conversions in initPaints.
        this.topPadding = 40;
        this.rightPadding = 0;
        this.bottomPadding = 30;
        this.leftPadding = 0;
        this.defaultTopPadding = 40;
        this.defaultRightPadding = 0;
        this.defaultBottomPadding = 30;
        this.defaultLeftPadding = 0;
        this.scoreLevels = new int[]{100, 80, 60, 40, 20, 0};
        this.selectedScore = "";
        this.gridColor = Color.parseColor("#888f8f8f");
        initPaints(context);
    }

    private void initPaints(Context context) {
        this.topPadding = PxUtil.dpToPx(40.0F);
        this.rightPadding = PxUtil.dpToPx(0.0F);
        this.bottomPadding = PxUtil.dpToPx(30.0F);
        this.leftPadding = PxUtil.dpToPx(0.0F);
        // The tip bitmap is decoded once here, and drawSelectedScore reads its width and height on
        // every draw.
        this.tipBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.record_score_tips);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the setAntiAlias(true) call that follows does not
        // change anything.
        this.textPaint = new Paint(1);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(PxUtil.dpToPx(14.0F));
        this.textPaint.setColor(this.lineColor);
        this.pointPaint = new Paint(1);
        this.pointPaint.setColor(this.lineColor);
        this.pointPaint.setAntiAlias(true);
        this.pointPaint.setStrokeWidth(PxUtil.dpToPx(3.0F));
        this.pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.linePaint = new Paint(1);
        this.linePaint.setColor(this.lineColor);
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStrokeWidth(PxUtil.dpToPx(1.0F));
        this.linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * The first line lies on topPadding and each later line is one gap lower, so the sixth line
     * ends at the bottom edge of the plot area.
     */
    private void drawGrid(Canvas canvas) {
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(this.gridColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1.0f);
        // Grid lines start 15 dp to the right of the left padding and run to the right padding.
        int gridInset = PxUtil.dpToPx(15.0F);
        float startX = this.leftPadding + gridInset;
        float startY = this.topPadding;
        float stopX = getWidth() - this.rightPadding;
        float stopY = this.topPadding;
        // The gap is computed in integer arithmetic before the float conversion, so any remainder
        // is dropped. For example, a height of 302 px with paddings of 40 and 30 gives 232 / 5 =
        // 46, which puts the last line at 270, two pixels above 272.
        float height = (((getHeight() - this.bottomPadding) - this.topPadding) / (this.scoreLevels.length - 1));
        for (int i = 0; i < this.scoreLevels.length; i++) {
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            startY += height;
            stopY += height;
        }
    }

    /**
     * This is the width between the paddings, and both the indicator line and the score tip are
     * centered on half of it.
     */
    protected int getLineX() {
        return getWidth() - (this.leftPadding + this.rightPadding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawIndicatorLine(canvas);
        drawSelectedScore(canvas, this.selectedScore);
    }

    public void setSelectedScore(String score) {
        this.selectedScore = score;
        invalidate();
    }

    public RecordLineBg(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.lineColor = Color.parseColor("#c267a5");
        this.fillColor = Color.parseColor("#fad4ee");
        this.topPadding = 40;
        this.rightPadding = 0;
        this.bottomPadding = 30;
        this.leftPadding = 0;
        this.defaultTopPadding = 40;
        this.defaultRightPadding = 0;
        this.defaultBottomPadding = 30;
        this.defaultLeftPadding = 0;
        this.scoreLevels = new int[]{100, 80, 60, 40, 20, 0};
        this.selectedScore = "";
        this.gridColor = Color.parseColor("#888f8f8f");
        initPaints(context);
    }

    private void drawIndicatorLine(Canvas canvas) {
        // getLineX() / 2 is integer division; for example, a width of 1081 with zero padding gives
        // a center of 540.
        float centerX = this.leftPadding + (getLineX() / 2);
        Path path = new Path();
        // The indicator starts 5 dp above the top grid line and ends at the bottom of the plot
        // area.
        path.moveTo(centerX, this.topPadding - PxUtil.dpToPx(5.0F));
        path.lineTo(centerX, getHeight() - this.bottomPadding);
        canvas.drawPath(path, this.linePaint);
    }

    private void drawSelectedScore(Canvas canvas, String score) {
        // The bitmap's bottom edge ends up 4 dp above topPadding, so the tip sits just over the
        // indicator's start.
        float height = this.topPadding - this.tipBitmap.getHeight();
        float centerX = this.leftPadding + (getLineX() / 2);
        float bitmapOffset = PxUtil.dpToPx(4.0F);
        canvas.drawBitmap(this.tipBitmap, centerX - (this.tipBitmap.getWidth() / 2), height - bitmapOffset, null);
        int textWidth = PxUtil.getTextWidth(this.textPaint, score);
        // The text is centered on the indicator by its measured width. Its baseline is at
        // topPadding minus the measured text height, plus 6 dp.
        float textHeight = this.topPadding - PxUtil.getTextHeight(this.textPaint, score);
        float textOffset = PxUtil.dpToPx(6.0F);
        canvas.drawText(score, centerX - (textWidth / 2), textHeight + textOffset, this.textPaint);
    }

    public RecordLineBg(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.lineColor = Color.parseColor("#c267a5");
        this.fillColor = Color.parseColor("#fad4ee");
        this.topPadding = 40;
        this.rightPadding = 0;
        this.bottomPadding = 30;
        this.leftPadding = 0;
        this.defaultTopPadding = 40;
        this.defaultRightPadding = 0;
        this.defaultBottomPadding = 30;
        this.defaultLeftPadding = 0;
        this.scoreLevels = new int[]{100, 80, 60, 40, 20, 0};
        this.selectedScore = "";
        this.gridColor = Color.parseColor("#888f8f8f");
        initPaints(context);
    }
}
