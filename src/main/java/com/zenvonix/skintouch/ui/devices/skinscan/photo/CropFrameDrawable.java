/*
 * Draws a rectangular outline along whatever bounds it is given, using one anti-aliased white
 * stroke paint. Alpha and colour filter are applied to that paint, so they affect every later
 * draw.
 */
package com.zenvonix.skintouch.ui.devices.skinscan.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The crop frame: a white outline of its bounds.
 */
class CropFrameDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CropFrameDrawable(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The width scales with screen density: at density 3.0 the stroke is 6 pixels, and at 1.0
        // it is 2.
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
