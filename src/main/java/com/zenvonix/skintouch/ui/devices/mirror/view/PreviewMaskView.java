/*
 * Paints a light-grey mask with a white ring and a transparent circular hole onto its own surface,
 * and passes touches inside a circular hot zone to a callback. The constructors register the view
 * for global-layout callbacks and enable onDraw. onGlobalLayout records the laid-out size into
 * viewWidth and viewHeight, which both the drawing and the hit test read. Each onDraw first
 * measures itself if no layout has been seen yet, then locks the surface canvas and redraws the
 * whole mask.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;

public class PreviewMaskView extends SurfaceView implements ViewTreeObserver.OnGlobalLayoutListener {
    private final String tag = PreviewMaskView.class.getSimpleName();
    private TouchCallback touchListener = null;

    public PreviewMaskView(Context context) {
        super(context);
        registerLayoutListener(context);
    }

    public PreviewMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerLayoutListener(context);
    }

    public PreviewMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerLayoutListener(context);
    }

    /**
     * Radius in pixels of the circular touch hot zone; it is separate from the drawn hole. At the
     * default 0, r2 < 0 is never true, so every touch is rejected until setRadius is called.
     */
    private int radius = 0;

    private void registerLayoutListener(Context context) {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // A SurfaceView skips onDraw by default, and onDraw is what paints the mask.
        setWillNotDraw(false);
    }

    public void setRadius(int r) {
        radius = r;
    }

    public interface TouchCallback {
        boolean onMaskTouch(View view, MotionEvent event);
    }

    public void setOnTouchListener(TouchCallback callback) {
        this.touchListener = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A height of 0 means onGlobalLayout has not run yet, so the view measures itself exactly
        // at viewWidth (initially the screen width) by its current height to get usable sizes.
        if (viewHeight == 0) {
            int specW = MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY);
            int specH = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY);
            measure(specW, specH);
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }
        // The mask goes to the surface through the holder's own canvas, not onto the canvas passed
        // to onDraw.
        lockAndDrawMask();
        super.onDraw(canvas);
    }

    private RectF maskRect = null;
    private boolean showCircle = false;

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    /**
     * Added to the touch y after centering, which moves the hot zone's center up by this many
     * pixels when positive.
     */
    private int yOffset = 0;

    public void setYOffset(int offset) {
        yOffset = offset;
    }

    int viewHeight = 0;
    int viewWidth = UiUtils.getScreenWidth();

    @Override
    public void onGlobalLayout() {
        // Writing the current pixel size back into the layout params pins the view at that size
        // for later layouts.
        ViewGroup.LayoutParams params = getLayoutParams();
        viewHeight = getHeight();
        viewWidth = getWidth();
        params.height = viewHeight;
        params.width = viewWidth;
        setLayoutParams(params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Moves the touch point to coordinates relative to the view center, using integer halves.
        // With a 1000×1200 view, yOffset 0 and a touch at (500, 500), the result is x = 0 and y =
        // -100, so r2 = 10000, which falls inside any radius above 100.
        x -= viewWidth / 2;
        y = y - viewHeight / 2 + yOffset;
        float     r2    = x * x + y * y;
        boolean    inner = r2 < radius * radius; //圆形热区
        if (inner) {
            // Only hot-zone touches reach the callback, and its return value decides whether the
            // event is consumed. Touches outside return false, so they are not consumed.
            return this.touchListener.onMaskTouch(this, event);
        } else {
            return false;
        }
    }

    private final int maskColor = Color.parseColor("#f5f5f5");

    private void lockAndDrawMask() {
        SurfaceHolder holder = this.getHolder();
        // A translucent surface format lets the pixels cleared for the hole be transparent, so
        // whatever lies behind the surface shows through.
        holder.setFormat(PixelFormat.TRANSLUCENT);
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            // lockCanvas can return null when the surface is not ready. Nothing is drawn then, and
            // the finally block skips the unlock.
            if (canvas != null) {
                drawMask(canvas, viewWidth, viewHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(tag, e.toString());
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }


    private void drawMask(Canvas canvas, int width, int height) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setFlags(Paint.ANTI_ALIAS_FLAG);
        p.setColor(maskColor);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRect(rect, p);
        // The hole radius works out to height/2 − hole_h, which is about 0.3 × width. For example,
        // with width 1000 and height 1200, hole_h = (1200 − 600) / 2 = 300, so the hole radius is
        // 300 and the white ring radius is 315.
        int hole_h = (int) (height - (width * 0.6f)) / 2;
        Paint ring = new Paint();
        ring.setFlags(Paint.ANTI_ALIAS_FLAG);
        ring.setColor(Color.WHITE);
        canvas.drawCircle(width / 2, height / 2, (height / 2) - hole_h + 15, ring);
        Paint clear = new Paint();
        clear.setFlags(Paint.ANTI_ALIAS_FLAG);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR zeroes both color and alpha inside this circle, cutting the hole through the grey
        // fill and leaving a 15-pixel white ring around it.
        canvas.drawCircle(width / 2, height / 2, (height / 2) - hole_h, clear);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }


}
