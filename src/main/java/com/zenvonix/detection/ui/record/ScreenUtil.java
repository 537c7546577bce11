/*
 * Returns the display width in pixels, read from the Context's resources.
 */
package com.zenvonix.detection.ui.record;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
