package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that keeps in scale the factor its drawable is fitted with (the smaller of view and
 * drawable width and height ratios), so overlays given in image pixels can be sized to the view.
 */
public class ScaleImageView extends ImageView {
    protected float scale = 1.0f;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateScale();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateScale();
    }

    private void updateScale() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        scale = Math.min(getWidth() * 1.0f / d.getIntrinsicWidth(), getHeight() * 1.0f / d.getIntrinsicHeight());
    }
}
