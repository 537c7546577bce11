/*
 * Ties the camera to the preview surface's lifetime: when the surface is created the skin color
 * activity opens the camera, and when it is destroyed the camera is released, with each surface
 * event logged under the activity's tag.
 */
package com.zenvonix.hr.ui.activity;

import android.view.SurfaceHolder;

import com.zenvonix.cblib.common.utils.Logger;

class CameraSurfaceCallback implements SurfaceHolder.Callback {

    final IplSetSkinColorActivity activity;

    CameraSurfaceCallback(IplSetSkinColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger.info(activity.TAG, "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.info(activity.TAG, "surfaceCreated");
        activity.openCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.info(activity.TAG, "surfaceDestroyed");
        activity.releaseCamera();
    }
}
