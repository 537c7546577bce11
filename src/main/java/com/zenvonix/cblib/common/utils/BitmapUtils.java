package com.zenvonix.cblib.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmaps of the photo skin scan: reading a photo, turning it, and preparing it for face
 * detection.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static Bitmap rotate(Bitmap bitmap, int degrees, boolean mirror) {
        return ImageUtil.rotateBitmap(bitmap, degrees, mirror);
    }

    /**
     * Face detection reads RGB_565 bitmaps of even width; an odd last column is blanked so that
     * only whole pixel pairs carry the picture.
     */
    public static void processBitmap(Bitmap bitmap) {
        if (bitmap == null || !bitmap.isMutable() || bitmap.getWidth() % 2 == 0) {
            return;
        }
        int x = bitmap.getWidth() - 1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.setPixel(x, y, 0);
        }
    }
}
