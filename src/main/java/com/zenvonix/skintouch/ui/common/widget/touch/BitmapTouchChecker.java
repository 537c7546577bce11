package com.zenvonix.skintouch.ui.common.widget.touch;

import android.graphics.Bitmap;

import com.zenvonix.skintouch.ui.common.widget.listeners.TouchChecker;

/**
 * The common library's bitmap hit test (a touch counts where the pixel is not fully transparent)
 * under the touch-checker type that PlaceButton takes.
 */
public class BitmapTouchChecker extends com.zenvonix.cblib.common.widget.touch.BitmapTouchChecker
        implements TouchChecker {

    public BitmapTouchChecker(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public boolean isTouchAllowed(int x, int y, int w, int h) {
        return isInTouchArea(x, y, w, h);
    }
}
