/*
 * A transparent surface kept above other surfaces. When created, it locks and at once posts its
 * canvas with nothing drawn, which yields an empty first frame. It records the latest surface size
 * from surfaceChanged.
 */
package com.zenvonix.skintouch.ui.devices.skinscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class DetectorView2 extends SurfaceView implements SurfaceHolder.Callback {

    protected SurfaceHolder holder;
    Canvas canvas;
    private int width;
    private int height;

    public DetectorView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        holder = this.getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSPARENT);
        // Places this surface above the window's contents and above surface views that are not
        // themselves on top.
        setZOrderOnTop(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        canvas = holder.lockCanvas();
        // lockCanvas gives null when the surface can't be locked, and in that case there is
        // nothing to unlock.
        if (canvas != null) {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
