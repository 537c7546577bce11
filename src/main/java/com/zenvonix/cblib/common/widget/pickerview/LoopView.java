/*
 * Keeps the whole wheel state in one pixel scroll position, and drawing, selection and snapping
 * each get row indices from it by rounding. Touch moves drag that position. On release, a fast
 * fling goes to an OverScroller that computeScroll follows frame by frame, and a slower release
 * lets settle snap to the nearest row. When the scroller finishes, settle is reached again, so the
 * listener hears a selection only once the wheel rests exactly on a row whose index differs from
 * the last one recorded. In loop mode the position is bounded only by half the int range, and
 * indices wrap modulo the list size.
 */
package com.zenvonix.cblib.common.widget.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker: rows of text scroll through a centre slot, which holds the selected row. The
 * list may wrap around (setCanLoop) and may be fixed (setCanScroll(false)); when a scroll comes to
 * rest on another row, the listener hears its index and text.
 */
public class LoopView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    /**
     * Seven rows fit in the measured height, and onDraw draws one more beyond each edge.
     */
    private static final int VISIBLE_ITEMS = 7;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    private List<? extends PickerItem> items = new ArrayList<>();
    private boolean canLoop = true;
    private boolean canScroll = true;
    /**
     * Row height, 2.2 times the 16sp text size; every conversion between scrollPos and a row index
     * multiplies or divides by it.
     */
    private final int itemHeight;
    /** Scroll position in pixels: row i is centred at i * itemHeight. */
    private int scrollPos;
    private float lastY;
    /**
     * Index last reported, or set without reporting. settle compares against it, so the listener
     * hears only real changes.
     */
    private int notifiedIndex = -1;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(textSize * 1.1f);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerLinePaint.setColor(Color.LTGRAY);
        // At least one pixel wide on low-density screens.
        centerLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        itemHeight = (int) (textSize * 2.2f);
        scroller = new OverScroller(context);
    }

    /**
     * A shorter list keeps the selection on its last row, as a month's days shrink; the first list
     * takes the position set before it.
     */
    public void setDataList(List<? extends PickerItem> list) {
        // While the list is empty, getSelectedItemIndex returns 0, so the index is read from
        // scrollPos directly.
        int index = items.isEmpty() ? Math.round(scrollPos / (float) itemHeight) : getSelectedItemIndex();
        items = list == null ? new ArrayList<PickerItem>() : list;
        // Clamps into the new list. Index 30 on a 28-row list becomes row 27, so scrollPos is 27 *
        // itemHeight. For an empty list, size - 1 is -1 and max(0, ...) gives 0.
        scrollPos = Math.max(0, Math.min(index, items.size() - 1)) * itemHeight;
        // Marks the new row as already reported, so replacing the data never calls onItemSelected
        // by itself.
        notifiedIndex = getSelectedItemIndex();
        invalidate();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setInitPosition(int position) {
        // Stops any running fling or snap, which would otherwise overwrite the new position in
        // computeScroll.
        scroller.forceFinished(true);
        // Has no upper bound here; getSelectedItemIndex and setDataList wrap or clamp the index
        // when they read it.
        scrollPos = Math.max(0, position) * itemHeight;
        notifiedIndex = getSelectedItemIndex();
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
        invalidate();
    }

    public void setPickerViewListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemIndex() {
        int n = items.size();
        if (n == 0) {
            return 0;
        }
        int index = Math.round(scrollPos / (float) itemHeight);
        // Looping wraps both ways: with 12 rows, index -1 gives 11 and 13 gives 1. Without
        // looping, the index is clamped to 0..n-1.
        return canLoop ? ((index % n) + n) % n : Math.max(0, Math.min(index, n - 1));
    }

    /** The selected row's text; "" for an empty list. */
    public String getSelectedItem() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(getSelectedItemIndex()).getText();
    }

    /** The paint of the lines above and below the centre slot, which the parent layout draws. */
    public Paint getCenterLinePaint() {
        return centerLinePaint;
    }

    public float getTopLineY() {
        return getHeight() / 2f - itemHeight / 2f;
    }

    public float getBottomLineY() {
        return getHeight() / 2f + itemHeight / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows plus padding, unless the parent's spec sets the height.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = items.size();
        if (n == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int centerRow = Math.round(scrollPos / (float) itemHeight);
        // Offset of scrollPos from the nearest row, at most half a row either way, and every row
        // is drawn moved up by it. With itemHeight 100 and scrollPos 240, centerRow is 2 and row 2
        // sits 40px above the centre.
        float shift = scrollPos - centerRow * (float) itemHeight;
        // Four rows either side of the centre, one more than the visible seven need, so a row
        // sliding in at an edge is already drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int row = centerRow + k;
            if (canLoop) {
                row = ((row % n) + n) % n;
            } else if (row < 0 || row >= n) {
                continue;
            }
            float y = centerY + k * itemHeight - shift;
            // Only the row within half a row of the centre uses the larger centre paint.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            Paint paint = center ? centerTextPaint : textPaint;
            String text = items.get(row).getText();
            // Subtracting half of descent plus ascent centres the glyphs vertically on y instead
            // of resting them on it.
            canvas.drawText(text == null ? "" : text, centerX, y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fixed or empty wheel still consumes the touch and does nothing with it.
        if (!canScroll || items.isEmpty()) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up increases scrollPos and brings later rows to the centre. clamp holds
                // a non-looping wheel between its first and last row.
                scrollPos = clamp(scrollPos + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Negated because a downward finger velocity scrolls toward earlier rows.
                int velocity = (int) -velocityTracker.getYVelocity();
                // Recycled at the end of each gesture and obtained again on the next touch.
                velocityTracker.recycle();
                velocityTracker = null;
                // A release above 300 pixels per second flings, and a slower one snaps straight to
                // the nearest row.
                if (Math.abs(velocity) > 300) {
                    scroller.fling(0, scrollPos, 0, velocity, 0, 0, minScroll(), maxScroll());
                    invalidate();
                } else {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPos = scroller.getCurrY();
            invalidate();
            // At the end of a fling, settle starts a snap. At the end of that snap, settle runs
            // again, finds the wheel on a row and notifies.
            if (scroller.isFinished()) {
                settle();
            }
        }
    }

    /** Scrolls to the nearest row, or, already there, tells the listener of a new selection. */
    private void settle() {
        // Nearest row, clamped. With itemHeight 100, scrollPos 260 snaps to 300 over 200 ms.
        int target = clamp(Math.round(scrollPos / (float) itemHeight) * itemHeight);
        if (target != scrollPos) {
            scroller.startScroll(0, scrollPos, 0, target - scrollPos, 200);
            invalidate();
            return;
        }
        int index = getSelectedItemIndex();
        if (index != notifiedIndex) {
            notifiedIndex = index;
            if (listener != null) {
                listener.onItemSelected(index, getSelectedItem());
            }
        }
    }

    private int minScroll() {
        // In loop mode the bounds are half the int range, so adding a drag offset to a position
        // inside them cannot overflow an int.
        return canLoop ? Integer.MIN_VALUE / 2 : 0;
    }

    private int maxScroll() {
        // Without looping, the furthest scroll puts the last row in the centre.
        return canLoop ? Integer.MAX_VALUE / 2 : (items.size() - 1) * itemHeight;
    }

    private int clamp(int pos) {
        return Math.max(minScroll(), Math.min(pos, maxScroll()));
    }
}
