/*
 * Draws on its own surface from a background thread for as long as that surface exists.
 * surfaceCreated starts a DrawLoop thread. About every 20 ms the thread locks the canvas, fills it
 * gray, strokes a blue 10-px-radius circle at each stored coordinate pair, and posts the frame.
 * surfaceDestroyed clears the thread reference, interrupts the thread and waits for it to end
 * before the surface is released.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.Vector;

public class DetectorView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * The x and y lists are read in pairs by index, and the loop is bounded by xPositions' size,
     * so yPositions must hold at least as many entries.
     */
    private Vector<Float> xPositions = new Vector<>();
    private Vector<Float> yPositions = new Vector<>();
    SurfaceHolder holder;
    /**
     * Acts as the loop's stop signal. It is volatile so that the draw thread sees the null written
     * on the UI thread.
     */
    private volatile Thread drawThread;

    public DetectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setVisibility(View.VISIBLE);
        holder = this.getHolder();
        holder.addCallback(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        drawThread = new Thread(new DrawLoop());
        drawThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The field is cleared before the interrupt so the loop condition fails. The interrupt
        // cuts short a pending sleep, and join blocks until the loop has exited, so no frame is
        // posted to a destroyed surface.
        Thread t = drawThread;
        drawThread = null;
        if (t != null) {
            t.interrupt();
            try {
                t.join();
            } catch (InterruptedException e) {
                // Restores the caller's interrupt status, which catching the exception had
                // cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    public void drawCircles(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.GRAY);

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLUE);
        mPaint.setStyle(Paint.Style.STROKE);

        for (int c = 0; c < xPositions.size(); c++)
            canvas.drawCircle(xPositions.elementAt(c), yPositions.elementAt(c), 10, mPaint);
    }

    class DrawLoop implements Runnable {
        @Override
        public void run() {
            // Runs only while this thread is still the registered one, so a cleared or replaced
            // reference ends it.
            while (Thread.currentThread() == drawThread) {
                try {
                    Canvas canvas = holder.lockCanvas();
                    if (canvas != null) {
                        drawCircles(canvas);
                        holder.unlockCanvasAndPost(canvas);
                    }
                    // A 20 ms pause caps drawing at about 50 frames per second.
                    Thread.sleep(20);
                } catch (Exception ex) {
                }
            }
        }
    }
}
