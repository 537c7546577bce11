/*
 * Supplies BaseImageView with an oval mask that fills the view, so the drawable shows through a
 * circle, or through an ellipse when the view is not square.
 */
package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircleImageView extends BaseImageView {

    /**
     * Draws an opaque black oval on a transparent ARGB bitmap. Under DST_IN only the alpha counts,
     * so the colour matters only in being fully opaque. Width and height must be positive for
     * createBitmap.
     */
    public static Bitmap createCircleBitmap(int width, int height) {
        final Bitmap maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(maskBitmap);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        return maskBitmap;
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Bitmap getBitmap() {
        return createCircleBitmap(getWidth(), getHeight());
    }
}
