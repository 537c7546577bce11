/*
 * Outlines yellow polygons and circles on top of a ScaleImageView's image: onDraw lets the
 * superclass draw, then strokes each polygon from the polygons list and each circle from the
 * radius and center lists. Shared Path and Paint fields are reused for every shape. Circle radii
 * are multiplied by the inherited scale field, while polygon points and circle centers are drawn
 * at their given coordinates. setPolygons replaces the polygon list and asks for a redraw.
 */
package com.zenvonix.cblib.common.widget.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.ui.common.widget.ImageView.ScaleImageView;

import java.util.ArrayList;

public class DrawableImageView extends ScaleImageView {
    private ArrayList<ArrayList<Point>> polygons;

    private ArrayList<Float> radii;//精灵半径集合
    private ArrayList<Point> centers;//精灵圆心集合

    public DrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Path path = new Path();
    private Paint paint = new Paint();

    private Bitmap bitmap = null;
    private int color = Color.YELLOW;

    /**
     * Turns the drawing cache on just long enough to fetch it, keeps the result in the bitmap
     * field and returns it.
     */
    private Bitmap getBitmap() {
        this.setDrawingCacheEnabled(true);
        bitmap = this.getDrawingCache();
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * A null entry is skipped but still advances pos, so moveTo is used only when the first entry
     * is non-null; close then joins the last point to the start.
     */
    public void drawPolygon(Canvas canvas, ArrayList<Point> polygon) {
        paint.setColor(color);
        //设置描边
        paint.setStyle(Paint.Style.STROKE);
        // Clears the previous polygon from the shared path so shapes do not pile up.
        path.reset();
        int pos = 0;
        for(Point p : polygon) {
            if(p==null) {
                pos++;
                continue;
            }
            if(pos == 0) {
                path.moveTo(p.x, p.y);
                path.lineTo(p.x, p.y);
            }
            else
                path.lineTo(p.x, p.y);
            pos++;
        }
        path.close();

        canvas.drawPath(path,paint);
    }

    public ArrayList<ArrayList<Point>> getPolygons() {
        return polygons;
    }

    public ArrayList<Float> getRadius() {
        return  radii;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(polygons != null) {
            for(ArrayList<Point> p : polygons) {
                drawPolygon(canvas, p);
            }
        }

        drawCircles(canvas, radii, centers);
    }

    public void setPolygons(ArrayList<ArrayList<Point>> polygons) {
        // Reference comparison: passing the same list again after changing it does not redraw.
        if(polygons != this.polygons) {
            this.polygons = polygons;
            invalidate();
        }
    }

    public void drawCircles(Canvas canvas, ArrayList<Float> rList, ArrayList<Point> cList) { //绘制一系列圆精灵
        // This logs the scale on every call, even when the lists are rejected below.
        Logger.info("DrawableImageView" ,"drawCircle = " + scale);
        // Example: radii [5, 8] with two centers and a scale of 2 draw circles of radius 10 and
        // 16; lists of different sizes draw nothing.
        if (rList != null && cList != null && rList.size() > 0 && rList.size() == cList.size()) {
            paint.setColor(color);
            //设置描边
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);

            for (int i = 0; i < rList.size(); i++)//循环绘制
            {
                Float r = rList.get(i);
                Point center = cList.get(i);
                // Only the radius is multiplied by the scale. The center coordinates are used as given.
                canvas.drawCircle(center.x,center.y, r * scale, paint);
            }
        }
    }
}
