// Stand-in for PictureSelector 2.x (com.luck.picture.lib.config.PictureMimeType), served only for AndroidX.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    /** 2 for a video mime type, else 1 (an image). */
    public static int pictureToVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video") ? 2 : 1;
    }
}
