/*
 * Receives the JPEG from the camera and turns it into a cropped, saved photo record for the
 * current part. The record is added to the activity's photo list, and then the confirm step runs.
 * With no data the preview restarts instead. The shutter button is enabled again on every path.
 */
package com.zenvonix.hr.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import com.zenvonix.cblib.common.utils.ImageUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.mudule.IplHrRecord;

class PhotoTakenCallback implements Camera.PictureCallback {
    final IplTakePhotoActivity activity;

    PhotoTakenCallback(IplTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Logger.info(this.activity.TAG, "myJpegCallback:onPictureTaken...");
        Bitmap bitmap = null;
        if (data != null) {
            // Preview is stopped and its flag cleared before processing, so the screen freezes on
            // the captured frame.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            this.activity.camera.stopPreview();
            this.activity.previewing = false;
            Bitmap rotaBitmap;
            // The front camera image turns 270 degrees and the back camera image 90 degrees, each
            // with its own flag to rotateBitmap.
            if (this.activity.frontCamera) {
                rotaBitmap = ImageUtil.rotateBitmap(bitmap, 270.0f, true);
            } else {
                rotaBitmap = ImageUtil.rotateBitmap(bitmap, 90.0f, false);
            }
            // If rotation yields null, no record is made and the preview stays stopped.
            if (rotaBitmap != null) {
                // The square crop uses the preview mask's top offset, rect width and side margin,
                // so the saved image matches the framed area.
                this.activity.tempPhotoPath = ImageUtil.saveBitmap(ImageUtil.cropSquare(rotaBitmap,
                        activity.previewMaskView.getTopOffset(), activity.previewMaskView.getRectWidth(),
                        activity.previewMaskView.getWidthMargin()));

                IplHrRecord.IplHrPartRecord record = new IplHrRecord.IplHrPartRecord();
                record.setPartId(this.activity.partId);
                record.setLocalPictureUrl(this.activity.tempPhotoPath);
                this.activity.photoRecords.add(record);
                this.activity.goConfirm();
            }
        } else if (this.activity.camera != null) {
            this.activity.camera.startPreview();
            this.activity.previewing = true;
        }
        // Runs on every path, so a failed or empty capture never leaves the shutter disabled.
        this.activity.shutterView.setEnabled(true);
    }
}
