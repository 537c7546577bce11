/*
 * Keeps the two thumbs as indexes into a fixed price table, drawn as evenly spaced stops across
 * the width with an end margin of half the height. Every touch event, down, move or up, finds the
 * stop nearest the finger, may move one thumb there and reports both prices. An up also reports
 * that the range is finished.
 */
package com.zenvonix.cblib.common.widget.seekView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A price range over fixed stops, with a low and a high thumb: a touch moves the nearer thumb to
 * the nearest stop, and the listener is told the two prices.
 */
public class RangeSeekView extends View {

    public interface RangeSeekListener {
        void onRangeChanged(RangeSeekView seekView, int minProgress, int maxProgress);

        void onRangeFinished();
    }

    /**
     * Prices at each stop. low and high index into this table, and the listener receives these
     * values, not the indexes.
     */
    private static final int[] STOPS = {0, 100, 200, 500, 1000, 2000};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RangeSeekListener listener;
    private int low = 0;
    private int high = STOPS.length - 1;

    public RangeSeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRangeSeekListener(RangeSeekListener listener) {
        this.listener = listener;
    }

    /** Back to the whole range. */
    public void reset() {
        low = 0;
        high = STOPS.length - 1;
        invalidate();
    }

    public String getLeftText() {
        return String.valueOf(STOPS[low]);
    }

    public String getRightText() {
        return String.valueOf(STOPS[high]);
    }

    private float stopX(int stop) {
        float radius = getHeight() / 2f;
        // The stops span the width minus one thumb radius at each end. Width 600 and height 40 put
        // stop 0 at 20 and stop 5 at 580, 112 apart.
        return radius + stop * (getWidth() - 2 * radius) / (STOPS.length - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(y / 3);
        canvas.drawLine(stopX(0), y, stopX(STOPS.length - 1), y, paint);
        paint.setColor(Color.rgb(0xC2, 0x67, 0xA5));
        canvas.drawLine(stopX(low), y, stopX(high), y, paint);
        canvas.drawCircle(stopX(low), y, y * 0.8f, paint);
        canvas.drawCircle(stopX(high), y, y * 0.8f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int stop = 0;
        for (int i = 1; i < STOPS.length; i++) {
            if (Math.abs(event.getX() - stopX(i)) < Math.abs(event.getX() - stopX(stop))) stop = i;
        }
        // The nearer thumb moves, and low wins a tie: with low 1 and high 3, a touch at stop 2
        // moves low. Neither thumb moves onto or past the other, so low stays below high.
        if (Math.abs(stop - low) <= Math.abs(stop - high) && stop < high) {
            low = stop;
        } else if (stop > low) {
            high = stop;
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, STOPS[low], STOPS[high]);
            if (event.getAction() == MotionEvent.ACTION_UP) listener.onRangeFinished();
        }
        return true;
    }
}
