/*
 * Supplies a shape bitmap to BaseImageView: getBitmap returns a black, anti-aliased oval that
 * fills the view's current width and height, which is a circle when the view is square.
 */
package com.zenvonix.cblib.common.widget.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zenvonix.skintouch.ui.common.widget.ImageView.BaseImageView;

public class CircleImageView extends BaseImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Bitmap.createBitmap throws when w or h is zero, so this needs a view that has been laid out
     * with a non-zero size; a new bitmap is allocated on every call.
     */
    public static Bitmap createCircleBitmap(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        RectF rectF = new RectF(0, 0, w, h);
        canvas.drawOval(rectF, paint);

        return bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return createCircleBitmap(getWidth(), getHeight());
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
