// Stand-in for XCL-Charts (org.xclcharts.view.ChartView), not served: a View that draws its chart in render and
// pans a bound chart sideways with the finger.
package org.xclcharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ChartView extends View {
    /** A chart that can be moved sideways. */
    public interface Pannable {
        void pan(float dx);
    }

    private Pannable bound;
    private float lastX;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindChart(View view, Pannable chart) {
        bound = chart;
    }

    public void render(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bound != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = event.getX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                bound.pan(event.getX() - lastX);
                lastX = event.getX();
                invalidate();
            }
        }
        return true;
    }
}
