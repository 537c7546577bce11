/*
 * Static helpers that measure text drawn with a Paint and turn sp and dp values into pixels.
 */
package com.zenvonix.detection.ui.record;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class PxUtil {

    public static int getTextHeight(Paint paint, String text) {
        Paint.FontMetrics fontmetrics = paint.getFontMetrics(); // 获取画笔的文字矩形

        // The height spans the font's full top-to-bottom extent, so the text argument is not read
        // and every string gives the same value.
        return (int) (fontmetrics.bottom - fontmetrics.top); // 获取文字高
    }

    public static int getTextWidth(Paint paint, String text) {
        int iRet = 0;
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                // Each glyph width is rounded up before it is added, so the sum can exceed the
                // summed float widths; null or empty text gives 0.
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    //sp转为px
    public static float spToPx(float pValue, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, pValue, context.getResources().getDisplayMetrics());
    }

    //dp转为px
    public static int dpToPx(float valueInDp) {
        // Uses the system display metrics instead of a Context; adding 0.5 rounds to the nearest
        // pixel, e.g. 10dp at density 2.75 is 27.5 and becomes 28.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (valueInDp * metrics.density + 0.5f);
    }

}
