/*
 * Draws a vertical score scale: a white strip on the left plus the scoreLevels values, 100 down to
 * 0 by default, centred on x = 15dp. The labels are written top to bottom at even steps between
 * the top and bottom margins. Margins and text size are given in dp and converted to pixels once
 * at construction, while label positions follow the view height at each draw.
 */
package com.zenvonix.detection.ui.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class YScoreView extends View {

    /**
     * These hold pixels once init has run; the matching default constants are the dp inputs.
     */
    private int topMargin = 40;
    private int leftMargin = 0;
    private int bottomMargin = 30;
    private int rightMargin = 0;
    private final int defaultTopMargin = 40;
    private final int defaultLeftMargin = 0;
    private final int defaultBottomMargin = 30;
    private final int defaultRightMargin = 0;

    private Paint textPaint;

    private int backgroundColor = Color.WHITE;


    float valueStep = 10f;

    /**
     * 默认评分刻度
     */
    protected int[] scoreLevels = { 100, 80, 60, 40, 20, 0 };


    /**
     * 刻度文字颜色
     */
    protected final int lineColor = Color.parseColor("#c267a5");


    public YScoreView(Context context) {
        super(context);
        init(context);
    }

    public YScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this once, so each margin is converted from dp a single time per
     * instance.
     */
    private void init(Context context){
        topMargin = PxUtil.dpToPx(defaultTopMargin);
        leftMargin = PxUtil.dpToPx(defaultLeftMargin);
        bottomMargin = PxUtil.dpToPx(defaultBottomMargin);
        rightMargin = PxUtil.dpToPx(defaultRightMargin);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(PxUtil.dpToPx(14));
        textPaint.setColor(lineColor);
    }


    protected int getLineY() {
        return getHeight() - (topMargin + bottomMargin);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //背景
        drawScale(canvas);
    }

    private void drawScale(Canvas canvas) {
        float valueStepPx =  PxUtil.dpToPx(valueStep);
        int scoreCellWidth = PxUtil.dpToPx(15);
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setColor(backgroundColor);
        // The strip is rightMargin plus 15dp wide and a fixed 300dp tall, whatever the view's own
        // height.
        canvas.drawRect(new Rect(0, 0, rightMargin + scoreCellWidth, PxUtil.dpToPx(300)), backgroundPaint);

        int boxWidth = getLineY() / (scoreLevels.length - 1);
        float offset = scoreCellWidth;
        float hOffset = topMargin;
        int lineShortWidth = getWidth();
        int linePaintWidth = leftMargin;
        int startTop = topMargin;
        // Gap between labels: the space between the margins split into one fewer interval than
        // there are levels. For example, 500px over six levels gives 100px, putting the first
        // label at topMargin and the last at the bottom margin; integer division can leave the
        // last label a few pixels high.
        int lineLong = (getHeight() - bottomMargin - topMargin) / (scoreLevels.length - 1);
        for (int i = 0; i < scoreLevels.length; i++) {
            String txt = scoreLevels[i] + "";
            int txtWith = PxUtil.getTextWidth(textPaint, txt);
            int txtHeight = PxUtil.getTextHeight(textPaint, txt);
            // Subtracting half the text width centres each label on x = 15dp; adding a quarter of
            // the font height lowers the baseline so the digits sit near their step height.
            canvas.drawText(txt, offset - txtWith / 2, hOffset + txtHeight / 4, textPaint);
            hOffset += lineLong;
        }
    }

}
