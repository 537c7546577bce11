/*
 * SurfaceView that paints a translucent grey layer over its whole area with a transparent square
 * cut out of it. PreviewMaskLayoutListener fills in the package-private geometry fields after the
 * first layout. onDraw then locks the surface holder's canvas and draws the mask onto the surface
 * buffer, separately from the view canvas it is given. getRectWidth, getTopOffset and
 * getWidthMargin expose where the square sits.
 */
package com.zenvonix.hr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.zenvonix.cblib.common.utils.Logger;

public class PreviewMaskView extends SurfaceView {
    private final String tag = PreviewMaskView.class.getSimpleName();
    private int radius = 0;
    @SuppressWarnings("unused")
    private RectF maskRect = null;
    @SuppressWarnings("unused")
    private OnTouchListener touchListener = null;

    private boolean showCircle = false;

    private int yOffset = 0;

    /**
     * These fields are package-private so PreviewMaskLayoutListener can write them directly; all
     * are pixel values and stay 0 until that listener runs.
     */
    int viewHeight = 0;
    int viewWidth = 0;
    int widthMargin = 0;
    int topOffset = 0;
    int rectWidth = 0;
    int topBarHeight = 0;
    int bottomBarHeight = 0;

    /**
     * Fill colour for the area outside the square.
     */
    private final int maskColor = Color.parseColor("#88b1b0af");

    public PreviewMaskView(Context context) {
        super(context);
        observeLayout(context);
    }

    public PreviewMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        observeLayout(context);
    }

    public PreviewMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        observeLayout(context);
    }

    private void observeLayout(Context context) {
        getViewTreeObserver().addOnGlobalLayoutListener(new PreviewMaskLayoutListener(this));
        // A SurfaceView skips onDraw by default, and onDraw is what paints the mask.
        setWillNotDraw(false);
    }

    public int getRectWidth() { return rectWidth; }

    public int getTopOffset() {return topOffset; }

    public int getWidthMargin() {return widthMargin; }

    @Override
    protected void onDraw(Canvas canvas) {
        // If the layout listener has not run yet, this measures at the current size with EXACTLY
        // specs so that the full-area grey rectangle gets non-zero bounds.
        if (viewHeight == 0) {
            measure(View.MeasureSpec.makeMeasureSpec(getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY));
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
        }

        drawMask();

        super.onDraw(canvas);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        this.touchListener = l;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShowCircle(boolean showCircle) {
        this.showCircle = showCircle;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    private void drawMask() {
        SurfaceHolder holder = this.getHolder();
        // A translucent surface format lets the mask's partial alpha, and the fully cleared
        // square, show whatever lies behind the surface.
        holder.setFormat(PixelFormat.TRANSLUCENT);
        Canvas canvas = null;
        try {
            // lockCanvas can return null while the surface is not ready; in that case nothing is
            // drawn, and unlockCanvasAndPost is skipped because only a locked canvas may be
            // posted.
            canvas = holder.lockCanvas();
            if (canvas != null) {
                drawMaskOnCanvas(canvas, viewWidth, viewHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(tag, e.toString());
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    private void drawMaskOnCanvas(Canvas canvas, int viewWidth, int viewHeight) {
        Paint maskPaint = new Paint();
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(maskColor);

        // The grey fill covers the whole view first; the CLEAR draw below then zeroes the square's
        // pixels, alpha included.
        RectF maskRct = new RectF(0, 0, viewWidth, viewHeight);
        canvas.drawRect(maskRct, maskPaint);

        Paint transparentPaint = new Paint();
        transparentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        PorterDuffXfermode clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        transparentPaint.setXfermode(clearXfermode);

        // This is a square of side rectWidth with its top-left at (widthMargin, topOffset); for
        // example, a margin of 60, an offset of 360 and a side of 960 span x 60 to 1020 and y 360
        // to 1320.
        RectF transparentRect = new RectF(widthMargin, topOffset, widthMargin + rectWidth, topOffset + rectWidth);
        canvas.drawRect(transparentRect, transparentPaint);

        PorterDuffXfermode srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        transparentPaint.setXfermode(srcXfermode);
    }
}
