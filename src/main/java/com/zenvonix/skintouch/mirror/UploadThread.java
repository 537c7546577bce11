/*
 * Runs one ImageUploader.uploadImage call off the caller's thread; uploadPending starts one per
 * dispatched image.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.cblib.common.model.UploadImageData;

class UploadThread extends Thread {

    final ImageUploader uploader;
    final UploadImageData imageData;

    UploadThread(ImageUploader imageUploader, UploadImageData uploadImageData) {
        uploader = imageUploader;
        imageData = uploadImageData;
    }

    @Override
    public void run() {
        uploader.uploadImage(imageData);
    }
}
