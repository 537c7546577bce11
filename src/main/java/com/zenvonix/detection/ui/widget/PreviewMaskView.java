/*
 * A SurfaceView that paints a mask: it fills the view with rectColor, draws a white ring and
 * clears a central circle so that whatever lies behind shows through. onDraw draws onto the
 * surface's own canvas through the holder. onGlobalLayout stores the laid-out size in
 * measuredWidth and measuredHeight, which both drawing and the touch hit test use. Touches reach
 * an OnMaskTouchListener only inside a circle of the radius set by setRadius, moved up by yOffset.
 */
package com.zenvonix.detection.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.zenvonix.cblib.common.utils.AppUtils;

public class PreviewMaskView extends SurfaceView implements ViewTreeObserver.OnGlobalLayoutListener{
    private final String TAG = PreviewMaskView.class.getSimpleName();
    /**
     * While the radius is 0, no touch passes the hit test, because a squared distance is never
     * below 0.
     */
    private int radius = 0;
    private RectF maskRect = null;
    private OnMaskTouchListener touchListener = null;
    private boolean showCircle = false;
    private int yOffset = 0;
    int measuredHeight = 0;
    /**
     * Field initializers run before layout, so this starts at 0.
     */
    int measuredWidth = getWidth();

    /**
     * Opaque white by default.
     */
    private final int defaultRectColor = Color.parseColor("#ffffffff");
    private int rectColor = defaultRectColor;

    public PreviewMaskView(Context context) {
        super(context);
        initListeners(context);
    }

    private void initListeners(Context context) {
        // The listener is never removed, so a layout pass that changes the size pins the layout
        // params to the new pixel size.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        measuredWidth = getWidth();
        // A SurfaceView skips onDraw by default, and onDraw is what paints the mask.
        setWillNotDraw(false);
    }

    /**
     * Width in pixels of the window manager's default display.
     */
    public int getDisplayWidth() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Runs only while no height has been recorded; the sizes used for drawing are then read
        // back from this measure pass.
        if (measuredHeight == 0) {
            measure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
            measuredWidth = getMeasuredWidth();
            measuredHeight = getMeasuredHeight();
        }
        // drawOnSurface paints the surface buffer, which is separate from the view canvas passed
        // in here.
        drawOnSurface();
        super.onDraw(canvas);
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Pinned once per size: setting the same params again requests another layout pass,
        // which would call back here without end.
        if (lp.height == getHeight() && lp.width == getWidth()) {
            return;
        }
        // The stored sizes also drive drawMask and the touch hit test.
        lp.height = getHeight();
        measuredHeight = lp.height;
        lp.width = getWidth();
        measuredWidth = lp.width;
        setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            //Limit the touch effect area, circle area validation
            int toCx = measuredWidth / 2;
            int toCy = measuredHeight / 2;
            float clickToCx = event.getX() - toCx;
            float clickToCy = event.getY() - toCy + yOffset;
            if (clickToCx * clickToCx + clickToCy * clickToCy < radius * radius) {
                return touchListener.onMaskTouch(this, event);
            }
            // A touch outside the circle is not consumed, and default handling is skipped.
            return false;
        }
        return super.onTouchEvent(event);
    }

    /**
     * An overload that takes OnMaskTouchListener; it does not replace View.setOnTouchListener.
     */
    public void setOnTouchListener(OnMaskTouchListener listener) {
        this.touchListener = listener;
    }

    public PreviewMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners(context);
    }

    public PreviewMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners(context);
    }

    public interface OnMaskTouchListener {
        public boolean onMaskTouch(View v, MotionEvent event);
    }


    public void setRadius(int r){
        this.radius = r;
    }
    public void setRectColor(int color){
        this.rectColor = color;
    }
    public void setShowCircle(boolean bv){
        this.showCircle = bv;
    }
    public void setYOffset(int yo){
        this.yOffset = yo;
    }

    private void drawOnSurface(){
        SurfaceHolder sh = getHolder();
        // A translucent format lets the cleared circle show through as transparent.
        sh.setFormat(PixelFormat.TRANSLUCENT);
        Canvas c = null;
        try {
            // lockCanvas returns null when the surface is not ready, and then nothing is drawn.
            c = sh.lockCanvas();
            if(c != null){
                drawMask(c, measuredWidth, measuredHeight);
            }
        }catch(Exception e){
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }finally{
            if(c!=null){
                sh.unlockCanvasAndPost(c);
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name.
     */
    private void drawMask(Canvas c, int measuredWidth, int measuredHeight) {
        //draw background
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(rectColor);
        RectF maskRect = new RectF(0, 0, measuredWidth, measuredHeight);
        c.drawRect(maskRect, paint);

        //draw White Circle
        int margin = AppUtils.dpToPx(10.0F);
        Paint borderPaint = new Paint();
        borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        // With a height of 800 px and density 2, the margin is 20, so the ring radius is 380 and
        // the cleared radius 374, leaving a 6 px white ring.
        c.drawCircle(measuredWidth / 2, measuredHeight / 2, measuredHeight/2 - margin, borderPaint);

        //draw opaque area
        Paint areaPaint = new Paint();
        areaPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // CLEAR erases the pixels inside the circle to transparent, including the fill drawn
        // before it.
        areaPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        c.drawCircle(measuredWidth / 2, measuredHeight / 2, measuredHeight/2 - margin - dpToPx(3), areaPaint);
        areaPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * Rounds to the nearest pixel, e.g. 3 dp at density 2.625 is 7.875, which becomes 8.
     */
    public int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return Math.round(density * (float) dp);
    }
}
