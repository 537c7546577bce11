/*
 * Overlays a red, anti-aliased rectangle on top of this frame layout's children whenever
 * highlightRect holds a rectangle; while it is null, the layout draws like a plain FrameLayout.
 */
package com.zenvonix.hr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ColorFrameLayout extends FrameLayout {

    private Paint paint;
    private RectF highlightRect;

    public ColorFrameLayout(Context context) {
        this(context, null);
    }

    public ColorFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.RED);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the rectangle painted afterwards sits above them
        // instead of being covered by them.
        super.dispatchDraw(canvas);

        if (this.highlightRect != null) {
            canvas.drawRect(this.highlightRect, paint);
        }
    }
}
