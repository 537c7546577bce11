/*
 * Draws its drawable clipped to a shape mask that subclasses supply through getBitmap. On each
 * onDraw without a usable cached result, the drawable is rendered into an offscreen ARGB bitmap
 * the size of the view. The mask is then composited over it with DST_IN, so only pixels under
 * opaque mask pixels survive, and the result is cached through a weak reference. invalidate drops
 * that cache and recycles the mask, so the next draw rebuilds both. In the layout editor the
 * masking is skipped and the parent draws normally.
 */
package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class BaseImageView extends ScaleImageView {

    private static final String TAG = BaseImageView.class.getSimpleName();

    protected Context context;
    private Paint paint;
    private Bitmap maskBitmap;

    /**
     * Held weakly so the rendered bitmap can be collected under memory pressure; onDraw rebuilds
     * it when get returns null or the bitmap was recycled.
     */
    private WeakReference<Bitmap> cachedBitmap;
    /**
     * DST_IN keeps the destination (the drawable's pixels) scaled by the mask's alpha, so a fully
     * transparent mask pixel erases the image there.
     */
    private final static Xfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Subclasses return a mask the size of the view, and only its alpha matters under DST_IN. It
     * is requested lazily from onDraw, and again after each invalidate, since that recycles the
     * previous mask.
     */
    public abstract Bitmap getBitmap();

    @Override
    public void invalidate() {
        cachedBitmap = null;
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isInEditMode()) {
            // The offscreen layer lets the finished bitmap be composited on its own before being
            // merged into the view; restoreToCount in finally pops it even on the early return or
            // an exception.
            int sc =
                canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, Canvas.MATRIX_SAVE_FLAG
                                                                                             | Canvas.CLIP_SAVE_FLAG
                                                                                             | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                                                                                             | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                                                                                             | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

            try {
                Bitmap b = cachedBitmap != null ? cachedBitmap.get() : null;
                if (b == null || b.isRecycled()) {
                    final Drawable drawable = getDrawable();
                    if (drawable != null) {
                        // Sized from getWidth and getHeight, so it matches the mask from getBitmap
                        // pixel for pixel.
                        b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(b);
                        drawable.setBounds(0, 0, getWidth(), getHeight());
                        drawable.draw(c);
                        if (maskBitmap == null || maskBitmap.isRecycled()) {
                            maskBitmap = getBitmap();
                        }
                        // reset clears the xfermode and any other settings left from the previous
                        // draw before the mask pass.
                        paint.reset();
                        paint.setFilterBitmap(false);
                        paint.setXfermode(maskXfermode);
                        c.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);

                        cachedBitmap = new WeakReference<Bitmap>(b);
                    }
                }
                // Still null only when there is no drawable and nothing cached; the view then
                // draws nothing.
                if (b == null) {
                    return;
                }
                // The shared paint still carries DST_IN from the mask pass, so it is cleared
                // before the finished bitmap is drawn onto the view.
                paint.setXfermode(null);
                canvas.drawBitmap(b, 0, 0, paint);
            } catch (Exception e) {
                System.gc();

                Log.e(TAG, String.format("Failed to draw, Id :: %s. Error occurred :: %s", getId(), e.toString()));
            } finally {
                canvas.restoreToCount(sc);
            }
        }
        else {
            super.onDraw(canvas);
        }
    }
}
