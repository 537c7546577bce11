/*
 * Draws a stretched background drawable with a fixed white cubic curve on top, on a translucent
 * surface. Drawing goes through the normal view onDraw, which initView enables, not through the
 * holder's own canvas.
 */
package com.zenvonix.skintouch.ui.devices.mirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zenvonix.skintouch.R;

public class CurveSurfaceView extends SurfaceView {
    private Context context;
    private SurfaceHolder holder;
    private Drawable background;
    private final Paint strokePaint = new Paint();
    private final Path curvePath = new Path();
    private final Rect bounds = new Rect();

    public CurveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Sets a 5 px anti-aliased opaque white stroke and loads the background from curve_bg.
     */
    public void initView() {
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSLUCENT);

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5f);
        strokePaint.setColor(0xFFFFFFFF);

        background = getResources().getDrawable(R.drawable.curve_bg);
        // A SurfaceView skips its own drawing unless told otherwise, and onDraw would never run.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the canvas to fully transparent before anything is drawn.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);

        getDrawingRect(bounds);
        background.setBounds(bounds);
        background.draw(canvas);

        // Uses fixed pixel coordinates, from (100,700) through control points (800,300) and
        // (100,300) to (700,300), so the curve does not scale with the view.
        curvePath.moveTo(100, 700);
        curvePath.cubicTo(800, 300, 100, 300, 700, 300);
        canvas.drawPath(curvePath, strokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
