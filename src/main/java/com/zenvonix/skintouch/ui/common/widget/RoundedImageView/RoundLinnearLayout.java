/*
 * Clips this LinearLayout and its children to a rounded rectangle covering the measured size.
 * onLayout and setRoundLayoutRadius rebuild the path, and draw clips before normal drawing only
 * when the radius is above 0. The default of 10 passes through dp2px, while a radius given to the
 * setter is used as pixels.
 */
package com.zenvonix.skintouch.ui.common.widget.RoundedImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.utils.UiUtils;

public class RoundLinnearLayout extends LinearLayout{
    private Path clipPath;
    private RectF bounds;
    private float radius = 10;

    public RoundLinnearLayout(Context context) {
        this(context,null);
    }

    public RoundLinnearLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    private void init(){
        radius = UiUtils.dp2px(radius);
        // A ViewGroup that will not draw and has no background can have draw skipped in favour of
        // dispatchDraw, which would bypass the clip.
        setWillNotDraw(false);
        clipPath = new Path();
        bounds = new RectF();
    }

    private void updateClipPath() {
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    public void setRoundLayoutRadius(float radius) {
        this.radius = radius;
        updateClipPath();
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        updateClipPath();
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius > 0) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
    }
}
