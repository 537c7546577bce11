/*
 * Draws yellow stroked polygons and circles over the image that ScaleImageView draws, using one
 * shared Paint and Path. Unlike CanvasImageView, it multiplies circle radii by the inherited scale
 * field when drawing, while centres and polygon points are used as given. setPolygons stores the
 * caller's list and invalidates only when a different list object is passed. onDraw lets the
 * superclass draw first and then adds polygons, then circles.
 */
package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import com.zenvonix.cblib.common.utils.Logger;

import java.util.ArrayList;

public class DrawableImageView extends ScaleImageView {
    
    private int color = Color.YELLOW;
    private Path path = new Path();
    private Paint paint = new Paint();
    private ArrayList<Float> radius;
    private ArrayList<Point> centers;
    private ArrayList<ArrayList<Point>> polygons;
    private Bitmap drawingCache;
    
    public DrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ArrayList<Float> getRadius() {
        return radius;
    }
    
    public ArrayList<ArrayList<Point>> getPolygons() {
        return polygons;
    }

    public void setPolygons(ArrayList<ArrayList<Point>> polygons) {
        if (polygons != this.polygons) {
            this.polygons  = polygons;
            invalidate();
        }
    }
    
    private Bitmap getBitmap() {
        setDrawingCacheEnabled(true);
        drawingCache = getDrawingCache();
        setDrawingCacheEnabled(false);
        
        return drawingCache;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if (polygons != null) {
            for (ArrayList<Point> p:polygons) {
                drawPolygon(canvas, p);
            }
        }
        
        drawCircles(canvas, radius, centers);
    }

    /**
     * Null points are skipped, but the index still advances, so only the element at position 0
     * starts the contour. close then joins the last point back to the first.
     */
    public void drawPolygon(Canvas canvas, ArrayList<Point> p) {
        paint.setColor(color);
        paint.setStyle(Style.STROKE);
        path.reset();
        
        int i = 0;
        for (Point p1:p) {
            
            if (p1 != null) {
                if (i == 0)  {
                    path.moveTo(p1.x, p1.y);
                    path.lineTo(p1.x, p1.y);
                }
                else {
                    path.lineTo(p1.x, p1.y);
                }
            }
            i++;
        }
        
        path.close();
        canvas.drawPath(path, paint);
    }
    
    /**
     * Draws only when both lists are non-null, non-empty and equally long, pairing them by index.
     */
    public void drawCircles(Canvas canvas, ArrayList<Float> radius, ArrayList<Point> centers) {
        Logger.debug("DrawableImageView", "drawCircle = " + scale);
        if (radius != null && centers != null && radius.size() > 0 && radius.size() == centers.size()) {
            paint.setColor(color);
            paint.setStyle(Style.STROKE);
            paint.setAntiAlias(true);
            for (int i = 0; i < radius.size(); i++) {
                Float r = radius.get(i);
                Point p = centers.get(i);
                // Only the radius is scaled. Example: radius 10 with scale 1.5 draws a 15 px
                // circle around the unscaled centre.
                canvas.drawCircle(p.x, p.y, r * scale, paint);
            }
        }
    }
}
