/*
 * Camera preview callback for the skin color activity whose onPreviewFrame ignores every frame, so
 * preview data arrives but is not read.
 */
package com.zenvonix.hr.ui.activity;

import android.hardware.Camera;

class CameraPreviewCallback implements Camera.PreviewCallback {

    final IplSetSkinColorActivity activity;

    CameraPreviewCallback(IplSetSkinColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

    }
}
