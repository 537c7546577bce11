/*
 * Strokes outline rectangles over detected faces. setFaceInfo stores the face array and requests a
 * redraw. onDraw, but only after setShowFaceRect(true), scales each entry to the view's size and
 * draws it with the paint set up in the constructor.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 人脸识别测试的人脸状态界面
 */
public class FaceMask extends View {

    Paint paint = null;
    com.faceplusplus.api.a_2.a_3[] faces = null;
    RectF rect = null;

    private boolean showFaceRect = false;

    public FaceMask(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rect = new RectF();

        this.paint = new Paint();
        // An ARGB value with full alpha, drawn as a 2-px outline with no fill.
        this.paint.setColor(0xffc267a5);
        this.paint.setStrokeWidth(2);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Doesn't invalidate, so the change shows only at the next redraw, such as the one setFaceInfo
     * triggers.
     */
    public void setShowFaceRect(boolean showFaceRect) {
        this.showFaceRect = showFaceRect;
    }

    public void setFaceInfo(com.faceplusplus.api.a_2.a_3[] faces) {
        this.faces = faces;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.showFaceRect && this.faces != null) {
            for (com.faceplusplus.api.a_2.a_3 face : this.faces) {
                // b and d are scaled by the width and c and e by the height, then used as left,
                // top, right and bottom. For example, b = 0.25 on a 400-px-wide view gives left =
                // 100. One RectF is reused for every face.
                this.rect.set(face.b * getWidth(), face.c * getHeight(),
                        face.d * getWidth(), face.e * getHeight());
                canvas.drawRect(this.rect, this.paint);
            }
        }
    }

}
