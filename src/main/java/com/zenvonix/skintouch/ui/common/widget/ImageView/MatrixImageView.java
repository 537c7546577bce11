/*
 * An ImageView whose image is panned and pinch-zoomed through its own Matrix. After the view is
 * attached, the first global layout that finds a drawable fits and centres the image and derives
 * the minimum, middle and maximum scales from the fit scale; fitted makes this happen once. Touch
 * events go first to a GestureDetector, then to a ScaleGestureDetector that zooms about the pinch
 * focus, and then to drag tracking that pans by the change in the average pointer position. Each
 * change passes through fixTranslation, and ZoomAnimator steps toward a target scale by reposting
 * itself.
 */
package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class MatrixImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    private ScaleGestureDetector scaleDetector;
    private Matrix matrix;
    private boolean fitted = false;
    /**
     * Defaults used until onGlobalLayout replaces all three with the fit scale and its 2x and 4x
     * multiples.
     */
    float minScale = 1f;
    float midScale = 2f;
    private float maxScale = 4f;
    /**
     * Average pointer position from the previous event, which is the reference for drag deltas.
     */
    private float lastX, lastY;
    /**
     * A change in pointer count resets the drag reference, so adding or lifting a finger does not
     * make the image jump.
     */
    private int lastPointerCount;
    private GestureDetector gestureDetector;
    private boolean isDragging;
    private int touchSlop;

    public MatrixImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatrixImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // MATRIX makes ImageView draw with the matrix passed to setImageMatrix instead of fitting
        // the image itself.
        setScaleType(ScaleType.MATRIX);
        matrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, this);
        setOnTouchListener(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new MatrixGestureListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fitting happens only through this listener, which waits until a drawable is present.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onAttachedToWindow so the observer stops calling back
        // into a detached view.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    /**
     * Runs on every layout pass while the view is attached, but acts only until the first pass
     * that finds a drawable.
     */
    @Override
    public void onGlobalLayout() {
        if (!fitted) {
            Drawable d = getDrawable();
            if (d == null)
                return;

            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();

            int vw = getWidth();
            int vh = getHeight();

            float scale = 1;

            // Only an axis that overflows shrinks the image. Example: 500x2000 in a 1000x1000 view
            // gives 0.5. A side that exactly equals the view does not overflow.
            if (dw <= vw && dh > vh) {
                scale = vh * 1.0f / dh;
            } else if (dw > vw && dh <= vh) {
                scale = vw * 1.0f / dw;
            }
            // When both axes overflow, the smaller ratio wins so the whole image fits. Example:
            // 2000x4000 in a 1000x1000 view gives min(0.5, 0.25) = 0.25.
            if (dw > vw && dh > vh) {
                scale = Math.min(vw * 1.0f / dw, vh * 1.0f / dh);
            }
            minScale = scale;
            // An image strictly smaller on both axes is scaled up until one side meets the view.
            // Example: 250x500 in 1000x1000 gives min(4, 2) = 2.
            if (dw < vw && dh < vh) {
                scale = Math.min(vw * 1.0f / dw, vh * 1.0f / dh);
                minScale = scale;
            }
            midScale = minScale * 2;
            maxScale = minScale * 4;

            // Translating first centres the unscaled image, and scaling about the view centre then
            // keeps it centred.
            matrix.postTranslate(vw / 2f - dw / 2f, vh / 2f - dh / 2f);
            matrix.postScale(minScale, minScale, vw / 2, vh / 2);

            setImageMatrix(matrix);

            fitted = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // When the gesture detector consumes the event, neither the scale detector nor the drag
        // code sees it.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        scaleDetector.onTouchEvent(event);

        int pointerCount = event.getPointerCount();

        float x = 0;
        float y = 0;

        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }

        x = x / pointerCount;
        y = y / pointerCount;

        if (lastPointerCount != pointerCount) {
            isDragging = false;
            lastX = x;
            lastY = y;
        }

        this.lastPointerCount = pointerCount;

        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:

            float dx = x - lastX;
            float dy = y - lastY;

            if (!isDragging) {
                isDragging = exceedsTouchSlop(dx, dy);
            }

            if (isDragging) {
                RectF rectF = getMatrixRectF();
                if (getDrawable() != null) {
                    float xx = rectF.width() < getWidth() ? 0 : dx;
                    float yy = rectF.height() < getHeight() ? 0 : dy;
                    matrix.postTranslate(xx, yy);
                    fixTranslation();
                    setImageMatrix(matrix);
                }
            }
            lastX = x;
            lastY = y;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        	// The next event has at least one pointer, so its count differs from 0 and the next
        	// gesture starts from a fresh drag reference.
        	lastPointerCount = 0;
            break;
            
        default:
                break;
        }
        return true;
    }

    /**
     * Example: dx 3 and dy 4 give a distance of 5, which counts as a drag only when touchSlop is
     * below 5.
     */
    private boolean exceedsTouchSlop(float dx, float dy) {
        final double distance = Math.sqrt(dx * dx + dy * dy);
        return distance > touchSlop;
    }

    /**
     * The horizontal scale stands for the overall zoom because every scale applied in this class
     * is uniform and no rotation is used.
     */
    final float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {

        float scale = getScale();
        float scaleFactor = detector.getScaleFactor();
        if (getDrawable() == null)
            return true;

        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();

        // Zooms in only below maxScale and out only above minScale, then clamps the factor so the
        // result lands exactly on the limit. Example: scale 3.5, max 4 and factor 1.2 give 4.2 >
        // 4, so the factor becomes 4 / 3.5 ≈ 1.143.
        if ((scale < maxScale && scaleFactor > 1.0f) || (scale > minScale && scaleFactor < 1.0f)) {
            if (scale * scaleFactor < minScale) {
                scaleFactor = minScale / scale;
            }
            if (scale * scaleFactor > maxScale) {
                scaleFactor = maxScale / scale;
            }
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            fixTranslation();
            setImageMatrix(matrix);
        }

        return true;
    }

    /**
     * Computes one corrective translation from the image's current rectangle on screen. Example:
     * an image 800 wide in a 1000-wide view with left at 50 has right at 850, so deltaX = 500 -
     * 850 + 400 = 50, which moves left to 100 and centres it.
     */
    private void fixTranslation() {
        RectF rectF = getMatrixRectF();
        float deltaX = 0, deltaY = 0;

        final int vw = getWidth();
        final int vh = getHeight();

        // 缩放时进行边界检测，防止缩放导致的空白
        if (rectF.width() >= vw) {
            if (rectF.left > 0) {
                deltaX = -rectF.left;
            }
            if (rectF.right < vw) {
                deltaX = vw - rectF.right;
            }
        }
        if (rectF.height() >= vh) {
            if (rectF.top > 0) {
                deltaY = -rectF.top;
            }
            if (rectF.bottom < vh) {
                deltaY = vh - rectF.bottom;
            }
        }
        // 如果宽度小于控件宽度，则水平居中
        if (rectF.width() < vw) {
            deltaX = vw / 2f - rectF.right + rectF.width() / 2f;
        }
        // 如果高度小于控件高度，则垂直居中
        if (rectF.height() < vh) {
            deltaY = vh / 2f - rectF.bottom + rectF.height() / 2f;
        }
        matrix.postTranslate(deltaX, deltaY);
        setImageMatrix(matrix);
    }

    /**
     * Maps the drawable's intrinsic bounds through the matrix to find where the image lies in view
     * coordinates; with no drawable the rectangle stays empty at the origin.
     */
    private RectF getMatrixRectF() {
        Matrix matrix = this.matrix;
        RectF rectF = new RectF();
        Drawable d = getDrawable();
        if (null != d) {
            rectF.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector keep delivering onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * True while a ZoomAnimator step is posted, and set back to false once it lands on the target.
     */
    boolean animating;

    /**
     * Zooms 7% per frame about a pivot, reposting itself every 15 ms until the scale passes the
     * target, then applies one correcting factor so it ends exactly on targetScale. Example: going
     * from 1.0 to 2.0, ten steps of 1.07 reach about 1.967 and the eleventh reaches about 2.105,
     * after which a factor of about 0.95 brings the scale back to 2.0.
     */
    class ZoomAnimator implements Runnable {
        final float zoomInFactor = 1.07f;
        final float zoomOutFactor = 0.93f;
        private float targetScale;
        private float pivotX;
        private float pivotY;
        private float step;

        ZoomAnimator(float targetScale, float pivotX, float pivotY) {
            this.targetScale = targetScale;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
            // The direction is fixed once, from the scale at construction. When the scale already
            // equals the target, the zoom-out step is chosen and run corrects back to the target
            // on the first frame.
            if (getScale() < targetScale) {
                step = zoomInFactor;
            }
            if (getScale() >= targetScale) {
                step = zoomOutFactor;
            }
        }

        @Override
        public void run() {
            matrix.postScale(step, step, pivotX, pivotY);
            fixTranslation();
            setImageMatrix(matrix);

            float scale = getScale();

            if ((step > 1f && scale < targetScale)|| (step < 1f && scale > targetScale)) {
                // postDelayed runs the next step on the UI thread.
                MatrixImageView.this.postDelayed(this, 15L);
                animating = true;
            } else {
                float factor = targetScale / scale;
                matrix.postScale(factor, factor, pivotX, pivotY);
                fixTranslation();
                setImageMatrix(matrix);
                animating = false;
            }
        }
    }
}
