/*
 * Draws one dot per real page, plus a selected dot that follows a looping ViewPager whose
 * positions run past the page count. setViewPager fixes the count, registers this view for page
 * changes and syncs to the pager's current item. From then on the pager's callbacks set current
 * and offset, and onDraw reads them.
 */
package com.zenvonix.cblib.common.widget.Banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per real page of a looping ViewPager; the dot of the current page (position
 * modulo the page count) takes the selected colour. Without snap it follows the scroll.
 */
public class InfiniteIndicator extends View implements ViewPager.OnPageChangeListener {

    public enum ShapeType {
        CIRCLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;
    private float offset;
    private boolean snap;
    /**
     * Opaque white marks the selected dot and half-transparent white the others.
     */
    private int selectedColor = 0xFFFFFFFF;
    private int normalColor = 0x80FFFFFF;

    public InfiniteIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfiniteIndicator setViewPager(ViewPager viewPager, int count) {
        this.count = count;
        viewPager.addOnPageChangeListener(this);
        // Syncing here places the selected dot before any scroll or selection event arrives.
        onPageSelected(viewPager.getCurrentItem());
        return this;
    }

    public InfiniteIndicator setShapeType(ShapeType shapeType) {
        return this;
    }

    public InfiniteIndicator setSnap(boolean snap) {
        this.snap = snap;
        return this;
    }

    public InfiniteIndicator setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    public InfiniteIndicator setNormalColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    public InfiniteIndicator setDirection(InfiniteIndicatorDirection direction) {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        // Each dot is as wide as the view is tall, with centres 4 radii apart and the row centred:
        // a 200×20 view with 5 pages gives radius 10, step 40 and a first centre at (200 - 160) /
        // 2 = 20.
        float radius = getHeight() / 2f;
        float step = radius * 4;
        float left = (getWidth() - step * (count - 1)) / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + step * i, radius, radius, paint);
        }
        paint.setColor(selectedColor);
        // The selected dot is drawn over the others at current plus the scroll fraction, so
        // current 2 with offset 0.5 puts it halfway between dots 2 and 3.
        canvas.drawCircle(left + step * (current + offset), radius, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scrolling away from the last real page is not followed, since the dot would slide past
        // the final dot instead of wrapping to the first; with snap on, only page selections move
        // it.
        if (!snap && count > 0 && position % count != count - 1) {
            current = position % count;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (count > 0) {
            // position modulo count gives the real page: position 7 with 5 pages is page 2.
            current = position % count;
            offset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
