/*
 * Decides whether a touch lands on a visible pixel of a bitmap. It counts only when the bitmap
 * exists, the point lies within the bitmap's size and that pixel's alpha is above zero.
 */
package com.zenvonix.rf.ui.widget.headview;

import android.graphics.Bitmap;

import com.zenvonix.cblib.common.utils.Logger;

public class BitmapTouchChecker implements TouchChecker {

    public BitmapTouchChecker(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    private Bitmap bitmap;

    @Override
    public boolean check(int x, int y, int width, int height) {
        if (bitmap != null) {
            if (x >= this.bitmap.getWidth() || y >= this.bitmap.getHeight()) {
                return false;
            }
            int pixelColor = bitmap.getPixel(x, y);
            // The shift runs before the mask. 0x80FF0000 shifts to 0xFFFFFF80 through sign
            // extension, and the mask keeps 0x80, an alpha of 128.
            int alpha = pixelColor >> 24 & 0xFF;
            if (alpha > 0) {
                Logger.info("BitmapTouchChecker", "isInTouchArea return true=" + alpha);
                return true;
            }
            else {
                Logger.info("BitmapTouchChecker",  ""+alpha);
            }
        }
        Logger.info("BitmapTouchChecker", "isInTouchArea return false");
        return false;
    }
}
