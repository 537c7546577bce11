/*
 * FrameLayout whose children can size themselves by percentages, using the support library's
 * PercentLayoutHelper. generateLayoutParams gives every inflated child a LayoutParams holding its
 * parsed percent info, onMeasure lets the helper rewrite child sizes before measuring, and
 * onLayout restores the declared values afterwards.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.support.percent.PercentLayoutHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout which extends {@link FrameLayout} and adds support for percent-based
 * dimensions.
 */
public class PercentFrameLayout extends FrameLayout {
    private final PercentLayoutHelper helper = new PercentLayoutHelper(this);

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Percent sizes become pixel params before super measures, so children are measured at
        // those sizes.
        helper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measures again when the helper reports a child measured too small and has changed its
        // params.
        if (helper.handleMeasuredStateTooSmall()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Restoring after layout means the next measure starts from the declared values, not from
        // pixels computed last time.
        helper.restoreOriginalParams();
    }

    public static class LayoutParams extends FrameLayout.LayoutParams
            implements PercentLayoutHelper.PercentLayoutParams {
        private PercentLayoutHelper.PercentLayoutInfo percentInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            percentInfo = PercentLayoutHelper.getPercentLayoutInfo(c, attrs);
        }

        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            return percentInfo;
        }

        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // Lets the helper read width and height, so a child using percentages need not declare
            // both.
            PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
        }
    }
}
