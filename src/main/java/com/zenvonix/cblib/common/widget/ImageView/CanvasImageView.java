/*
 * Draws outlined yellow shapes over an image: onDraw lets the superclass paint the image first,
 * then strokes each polygon in the polygons list, then each circle from the radius and center
 * lists. One Path and one Paint are shared by all these draws, so each shape resets or
 * reconfigures them before use. setPolygons swaps the polygon list and asks for a redraw.
 */
package com.zenvonix.cblib.common.widget.ImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import java.util.ArrayList;

public class CanvasImageView extends AppCompatImageView {

    private ArrayList<ArrayList<Point>> polygons;

    private ArrayList<Float> radii;//精灵半径集合
    private ArrayList<Point> centers;//精灵圆心集合

    public CanvasImageView(Context context) {
        super(context);
    }

    public CanvasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Path path = new Path();
    private Paint paint = new Paint();

    private int color = Color.YELLOW;
    public CanvasImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null entry is skipped but still advances pos, so moveTo is used only when the first entry
     * is non-null; path.close then joins the last point back to the start, so (0,0),(10,0),(10,10)
     * gives a closed triangle.
     */
    public void drawPolygon(Canvas canvas, ArrayList<Point> polygon) {
        // The shared path still holds the previous polygon; without reset, each earlier shape
        // would be stroked again with the next one.
        path.reset();
        paint.setColor(color);
        //设置描边
        paint.setStyle(Paint.Style.STROKE);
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

        drawCircles(canvas,radii,centers);
    }

    public void setPolygons(ArrayList<ArrayList<Point>> polygons) {
        // The check compares references, so changing the same list in place and passing it again
        // does not cause a redraw.
        if(polygons != this.polygons) {
            this.polygons = polygons;
            invalidate();
        }
    }

    public void drawCircles(Canvas canvas, ArrayList<Float> rList, ArrayList<Point> cList) { //绘制一系列圆精灵

        // Circles are drawn only when both lists exist, are non-empty and pair one radius with one
        // center at each index.
        if (rList != null && cList != null && rList.size() > 0 && rList.size() == cList.size()) {
            paint.setColor(color);
            //设置描边
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);

            for (int i = 0; i < rList.size(); i++)//循环绘制
            {
                Float r = rList.get(i);
                Point center = cList.get(i);
                canvas.drawCircle(center.x,center.y, r, paint);
            }
        }
    }

}
