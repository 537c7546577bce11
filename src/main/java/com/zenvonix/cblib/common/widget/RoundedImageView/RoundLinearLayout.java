/*
 * Clips a LinearLayout and all it draws to a rounded rectangle: the constructor creates the path
 * objects, each layout pass rebuilds the outline from the measured size, and draw clips to it
 * first.
 */
package com.zenvonix.cblib.common.widget.RoundedImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.utils.AppUtils;

public class RoundLinearLayout extends LinearLayout {
    private Path path;
    private RectF rect;
    private float radius = 10;
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private void init() {
        radius = AppUtils.dpToPx(radius);
        // Without this, the framework would skip this group's draw and call dispatchDraw directly,
        // so the clip would never apply.
        setWillNotDraw(false);
        path = new Path();
        rect = new RectF();
    }
    private void updatePath() {
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }
    @Override
    public void draw(Canvas canvas) {
        if (radius > 0) {
            canvas.clipPath(path);
        }
        super.draw(canvas);
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        rect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        updatePath();
    }
    public void setRoundLayoutRadius(float radius) {
        // Stored as given, without the dpToPx step the default radius gets; updatePath reuses the
        // last laid-out bounds.
        this.radius = radius;
        updatePath();
        postInvalidate();
    }
}
