/*
 * Draws a grey ring, a progress arc that starts at the top and runs clockwise, and a thumb dot at
 * the arc's end. Touches become a progress value from 0 to 100, taken from the finger's angle
 * around the view's centre. Both setProgress paths clamp the value, tell the listener and redraw,
 * so onDraw always reads a value in range. During a touch gesture the listener gets
 * onStartTrackingTouch on down, onProgressChanged with fromUser true on each down and move, and
 * onStopTrackingTouch on up or cancel.
 */
package com.zenvonix.rf.ui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ring with a thumb that the user drags around it; the arc from the top to the thumb shows the
 * progress, from 0 to 100 in a full turn.
 */
public class CircularSeekBar extends View {
    private static final int MAX = 100;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final float strokeWidth;
    private int progress;
    private OnCircularSeekBarChangeListener listener;

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Six density-independent pixels converted to pixels. The same width is the stroke of both
        // the ring and the arc, the thumb's radius, and the ring's inset from the view's edge.
        strokeWidth = 6 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.rgb(0xE0, 0x6C, 0x8B));
        thumbPaint.setColor(Color.rgb(0xC2, 0x18, 0x5B));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    /**
     * Clamps before storing, so 130 becomes 100 and -5 becomes 0. The listener is told on every
     * call, even when the value is unchanged.
     */
    private void setProgress(int progress, boolean fromUser) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, fromUser);
        }
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the stroke width keeps the half of the stroke outside the path, and the
        // thumb circle of the same radius, inside the view. For example, a 200x300 view at density
        // 2 has a stroke of 12 and a radius of 100 - 12 = 88.
        float radius = Math.min(getWidth(), getHeight()) / 2f - strokeWidth;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(ring, ringPaint);
        // Progress 25 gives a sweep of 90, so the arc runs from -90 (the top) to 0 (the right).
        float sweep = 360f * progress / MAX;
        canvas.drawArc(ring, -90, sweep, false, progressPaint);
        // Shifting the sweep by -90 puts the thumb at the arc's end, because the canvas y axis
        // points down. Progress 25 gives an angle of 0, so the thumb sits at (cx + radius, cy).
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                strokeWidth, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // atan2 of (dx, -dy) measures clockwise from the top, in the range -180 to 180. A touch
        // straight right of the centre gives 90, and one straight below gives 180.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // Negative angles are wrapped into 0 to 360 and then scaled to 0 to 100. A touch left of
        // the centre gives -90, then 270, then 75. Just left of the top, 359 rounds to 100, so a
        // full turn reads as 100 while the top itself reads as 0.
        int touched = (int) Math.round((angle < 0 ? angle + 360 : angle) * MAX / 360);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgress(touched, true);
                // Returning true on down is what makes the view receive the move and up events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(touched, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            // Other actions go to View's own handling.
            default:
                return super.onTouchEvent(event);
        }
    }
}
