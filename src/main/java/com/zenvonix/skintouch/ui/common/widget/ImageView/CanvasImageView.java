/*
 * A plain ImageView that draws yellow stroked outlines over its image: closed polygons from lists
 * of points, and circles from parallel lists of radii and centres. The setters keep the caller's
 * lists by reference and call invalidate only when a different list object is passed, so changing
 * the contents of a list that is already set needs an explicit invalidate. onDraw lets ImageView
 * draw the image first, then the polygons, then the circles, using one shared Paint and Path.
 */
package com.zenvonix.skintouch.ui.common.widget.ImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

public class CanvasImageView extends ImageView {

    private int color = Color.YELLOW;
    private Path path = new Path();
    private Paint paint = new Paint();
    private ArrayList<Float> radius;
    private ArrayList<Point> centers;
    private ArrayList<ArrayList<Point>> polygons;
    
    public CanvasImageView(Context context) {
        super(context);
    }

    public CanvasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanvasImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public ArrayList<Float> getRadius() {
        return radius;
    }

    /**
     * Radii and centres are matched by index; drawCircles ignores both unless they are non-null,
     * non-empty and of equal length.
     */
    public void setCircles(ArrayList<Float> radiuses, ArrayList<Point> centers) {
        if (radiuses != this.radius || centers != this.centers) {
            this.radius  = radiuses;
            this.centers = centers;
            invalidate();
        }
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
     * starts the contour. close joins the last point back to the first.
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
     * Example: radii [10, 20] with centres [(5,5), (50,50)] draws two circles; radii [10] with two
     * centres draws nothing.
     */
    public void drawCircles(Canvas canvas, ArrayList<Float> radius, ArrayList<Point> centers) {
        if (radius != null && centers != null && radius.size() > 0 && radius.size() == centers.size()) {
            paint.setColor(color);
            paint.setStyle(Style.STROKE);
            paint.setAntiAlias(true);
            for (int i = 0; i < radius.size(); i++) {
                Float r = radius.get(i);
                Point p = centers.get(i);
                
                // Coordinates are used as given, in view pixels, with no image matrix applied.
                canvas.drawCircle(p.x, p.y, r, paint);
            }
        }
    }
}
