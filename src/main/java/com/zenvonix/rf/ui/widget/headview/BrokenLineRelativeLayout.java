/*
 * Draws connector lines behind its children, linking four head part views to their matching
 * buttons. The pair for the selected part uses one paint and the rest use another. Each draw pass
 * finds the views by id and records the button container's left edge and the head view's right
 * edge. It then hands the canvas to drawLinePair through a field, so drawLinePair only works
 * during dispatchDraw. setPartSelected changes which pair is highlighted, and the change appears
 * on the next draw.
 */
package com.zenvonix.rf.ui.widget.headview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.rf.R;

public class BrokenLineRelativeLayout extends RelativeLayout {

    public BrokenLineRelativeLayout(Context context) {
        super(context);
        initPaints(context, null, 0);
    }

    public BrokenLineRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs, 0);
    }

    public BrokenLineRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs, defStyle);
    }

    /**
     * Both paints share the 3 px stroke, so only the color separates the highlighted pair from the
     * others.
     */
    private void initPaints(Context context, AttributeSet attrs, int defStyle) {
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setStrokeWidth(strokeWidth);
        selectedPaint.setColor(Color.parseColor("#da8eba"));
        unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unselectedPaint.setStrokeWidth(strokeWidth);
        unselectedPaint.setColor(Color.parseColor("#c9c9c9"));
    }

    /**
     * Set at the start of each dispatchDraw and read by drawLinePair, so it only holds the current
     * pass's canvas.
     */
    private Canvas canvas;
    private boolean drawEnabled = true;
    private Paint selectedPaint;
    private Paint unselectedPaint;
    private final int strokeWidth = 3;
    private RFNursingPart partSelected = RFNursingPart.RFNursingUnknown;
    /**
     * The x of the button container's left edge, where every diagonal ends; it is recomputed each
     * pass.
     */
    int leftX = 0;
    /**
     * The x where each horizontal segment stops and its diagonal starts: the head view's right
     * edge plus 5 px.
     */
    int rightX = 0;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        this.canvas = canvas;
            View viewGroup = this.findViewById(R.id.ll_btn_container);
        if(viewGroup == null){
            return;
        }
            this.leftX = viewGroup.getLeft();
            View headPartsView = this.findViewById(R.id.headPartsView);
        if(headPartsView == null){
            return;
        }

            this.rightX = headPartsView.getRight() + 5;

            View foreheadView = this.findViewById(R.id.head_forehead);
            View foreheadButton = this.findViewById(R.id.head_btn_forehead);
            View rightEyeView = this.findViewById(R.id.head_right_eye);
            View rightEyeButton = this.findViewById(R.id.head_btn_eye);
            View rightCheekView = this.findViewById(R.id.head_right_cheek);
            View rightCheekButton = this.findViewById(R.id.head_btn_cheek);
            View neckView = this.findViewById(R.id.head_neck);
            View neckButton = this.findViewById(R.id.head_btn_neck);
            // The selected part decides which single pair gets selectedPaint; RFNursingUnknown
            // draws all four with unselectedPaint.
            switch (partSelected) {
                case RFNursingForeheadPart:
                    drawLinePair(foreheadView, foreheadButton, selectedPaint);
                    drawLinePair(rightEyeView, rightEyeButton, unselectedPaint);
                    drawLinePair(rightCheekView, rightCheekButton, unselectedPaint);
                    drawLinePair(neckView, neckButton, unselectedPaint);
                    break;
                case RFNursingEyesPart:
                    drawLinePair(foreheadView, foreheadButton, unselectedPaint);
                    drawLinePair(rightEyeView, rightEyeButton, selectedPaint);
                    drawLinePair(rightCheekView, rightCheekButton, unselectedPaint);
                    drawLinePair(neckView, neckButton, unselectedPaint);
                    break;
                case RFNursingCheekPart:
                    drawLinePair(foreheadView, foreheadButton, unselectedPaint);
                    drawLinePair(rightEyeView, rightEyeButton, unselectedPaint);
                    drawLinePair(rightCheekView, rightCheekButton, selectedPaint);
                    drawLinePair(neckView, neckButton, unselectedPaint);
                    break;
                case RFNursingNeckPart:
                    drawLinePair(foreheadView, foreheadButton, unselectedPaint);
                    drawLinePair(rightEyeView, rightEyeButton, unselectedPaint);
                    drawLinePair(rightCheekView, rightCheekButton, unselectedPaint);
                    drawLinePair(neckView, neckButton, selectedPaint);
                    break;
                case RFNursingUnknown:
                    drawLinePair(foreheadView, foreheadButton, unselectedPaint);
                    drawLinePair(rightEyeView, rightEyeButton, unselectedPaint);
                    drawLinePair(rightCheekView, rightCheekButton, unselectedPaint);
                    drawLinePair(neckView, neckButton, unselectedPaint);
                    break;
            }
        // Runs after the lines are drawn, so the children paint over them.
        super.dispatchDraw(canvas);
    }

    /**
     * Only stores the value; the highlight changes at the next redraw, which this method does not
     * request.
     */
    public void setPartSelected(RFNursingPart partSelected) {
        this.partSelected = partSelected;
    }

    /**
     * Draws two segments: a horizontal one from the part's right edge to rightX, then a diagonal
     * to leftX at the button's vertical center. Nothing is drawn if either view is missing.
     */
    private void drawLinePair(View partView, View buttonView, Paint paint) {
        if (partView == null || buttonView == null) {
            return;
        }
        // For example, bottom 100 and height 40 give y = 120, and the right eye adds another 40
        // for 160. getBottom is measured in the part's own parent's coordinates.
        int partViewCenterY = partView.getBottom() + partView.getHeight() / 2;
        if (partView.getId() == R.id.head_right_eye) {
            partViewCenterY += partView.getHeight();
        }
        int startX = partView.getRight();
        // The neck line starts a third of its width past its right edge, so right 200 and width 90
        // give 230.
        if (partView.getId() == R.id.head_neck) {
            startX += (partView.getWidth() / 3);
        }
        canvas.drawLine(startX, partViewCenterY, this.rightX, partViewCenterY, paint);
        // The end y uses getY, which includes translation, while the start y comes from getBottom,
        // which does not.
        canvas.drawLine(rightX, partViewCenterY, leftX, buttonView.getY() + buttonView.getHeight() / 2, paint);
    }
}
