/*
 * Draws a yellow, 2-pixel, anti-aliased ring on the bitmap itself for each pair of centre and
 * radius taken from two parallel lists.
 */
package com.zenvonix.cblib.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.List;

/**
 * Circles the spots an analysis found (centre and radius per spot) on a result photo.
 */
public class ImageMarkUtil {

    public static void drawMarks(Bitmap bitmap, List<Float> radius, List<Point> location) {
        // A Canvas needs a mutable bitmap, so an immutable or null bitmap, or a null list, means
        // nothing is drawn.
        if (bitmap == null || !bitmap.isMutable() || radius == null || location == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.YELLOW);
        // Lists of different lengths are paired only up to the shorter one: 5 radii and 3 points
        // give 3 rings.
        int count = Math.min(radius.size(), location.size());
        for (int i = 0; i < count; i++) {
            Point point = location.get(i);
            canvas.drawCircle(point.x, point.y, radius.get(i), paint);
        }
    }
}
