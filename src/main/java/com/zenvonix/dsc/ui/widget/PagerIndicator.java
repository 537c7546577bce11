/*
 * Draws one dot per page and listens to a ViewPager, so it repaints whenever the selected page
 * changes. setViewPager sets the dot count, registers the listener and marks the pager's current
 * page at once.
 */
package com.zenvonix.dsc.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager, one per page, the current page's dot in the selected colour. The
 * page number always wraps onto the count, so an endless banner pager shows the right dot.
 */
public class PagerIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;
    /**
     * ARGB values: opaque white for the current dot and half-transparent white for the rest.
     */
    private int selectedColor = 0xFFFFFFFF;
    private int normalColor = 0x88FFFFFF;

    public PagerIndicator(Context context) {
        super(context);
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerIndicator setViewPager(ViewPager pager, int count) {
        this.count = count;
        pager.addOnPageChangeListener(this);
        // Marks the pager's current page right away, without waiting for the first page change.
        onPageSelected(pager.getCurrentItem());
        return this;
    }

    public PagerIndicator setInfinite(boolean infinite) {
        return this;
    }

    public PagerIndicator setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
        return this;
    }

    public PagerIndicator setNormalColor(int color) {
        normalColor = color;
        invalidate();
        return this;
    }

    @Override
    public void onPageSelected(int position) {
        // For example, with 3 dots, page 7 lights dot 1. A count of 0 skips the modulo, which
        // would otherwise divide by zero.
        current = count == 0 ? 0 : position % count;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, and dot centres are 4 radii apart. For example,
        // width 200, height 20 and 3 dots give radius 5, step 20 and centres at 80, 100 and 120.
        // With a count of 0, nothing is drawn.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
