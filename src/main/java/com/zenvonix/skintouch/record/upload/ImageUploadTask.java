package com.zenvonix.skintouch.record.upload;

import com.zenvonix.cblib.common.model.UploadImageData;
import com.zenvonix.skintouch.mirror.ImageUploader;

import java.util.Queue;

/**
 * Sends waiting test images through the app's image uploader: all of them, or with a user id only
 * that user's (-1 for everyone's).
 */
public class ImageUploadTask {
    private final Queue<UploadImageData> images;
    private final long userId;

    public ImageUploadTask(Queue<UploadImageData> images, long userId) {
        this.images = images;
        this.userId = userId;
    }

    public void upload() {
        if (images == null) {
            return;
        }
        ImageUploader uploader = new ImageUploader(images, 0);
        for (UploadImageData image : images) {
            if (userId < 0 || image.userId == userId) {
                uploader.uploadImage(image);
            }
        }
    }
}
