/*
 * Ties the camera's lifetime to the preview surface. The camera opens when the surface exists and
 * is released when it goes away. Size changes are only logged.
 */
package com.zenvonix.hr.ui.activity;

import android.view.SurfaceHolder;

import com.zenvonix.cblib.common.utils.Logger;

class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    final IplTakePhotoActivity activity;

    PreviewSurfaceCallback(IplTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.info(this.activity.TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.info(this.activity.TAG, "surfaceCreated");
        // The camera is opened only here, after the surface exists to show its preview.
        this.activity.openCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.info(this.activity.TAG, "surfaceDestroyed");
        this.activity.releaseCamera();
    }
}
