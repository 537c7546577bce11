/*
 * Lays out children in rows of `weight` columns. onMeasure takes the full spec width. Unless the
 * height is EXACTLY, it sets the height to the row count times the first child's measured height.
 * onLayout then walks the non-GONE children left to right and starts a new row after every
 * `weight` of them. The column count comes from a styled attribute in the constructors or from
 * setWeight, and both passes read it. The LayoutParams overrides make every child carry this
 * class's margin-aware params, which onLayout casts to.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.skintouch.ResourceIds;

public class CustomLinearLayout extends ViewGroup
{

    public CustomLinearLayout(Context context)
    {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Styled attribute index 0 gives the column count, 3 when absent; the array is recycled at
        // once and must not be read afterwards.
        TypedArray array = getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.CustomLinearLayout);
        weight = array.getInt(0, 3);
        array.recycle();
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        TypedArray array = getContext().obtainStyledAttributes(attrs, ResourceIds.Styleable.CustomLinearLayout);
        weight = array.getInt(0, 3);
        array.recycle();
    }

    /**
     * This requests no layout, so a new count shows only on the next measure and layout pass.
     */
    public void setWeight(int weight)
    {
        this.weight = weight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int curWidth, curHeight, curLeft, curTop;
        final int childCount = getChildCount();
        curLeft = 0;
        curTop = 0;
        int pos = 0;
        if(childCount > 0)
        {
            for (int i = 0; i < childCount; i++) {
                View child = this.getChildAt(i);
                // A skipped child does not move curLeft or curTop, and it does not count in
                // `index`, which decides the row breaks below.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                // pos advances only for laid-out children, so the row logic counts visible
                // children only.
                final int index = pos++;
                LayoutParams lp = (LayoutParams)child.getLayoutParams();
                curWidth = child.getMeasuredWidth();
                curHeight = child.getMeasuredHeight();
                int width = this.getWidth();
                final int col = lp.col;
                final int contentWidth = curWidth - getPaddingRight();
                getPaddingTop();
                final int contentHeight = b - t - getPaddingBottom();
                // Width is rounded down to a multiple of weight so every column step is the same
                // whole number: width 1000 with weight 3 gives 999 and a step of 333.
                final int totalWidth = width - (width % weight);
                // With weight 3, indices 0, 3, 6 and so on start a row. With weight 1 this is
                // never true: every child takes the else branch, where the row break fires each
                // time, so children stack vertically.
                boolean isFirstCol = index % weight == 0 && weight > 1;

                int leftOffset = 0;
                if(isFirstCol)
                {
                    leftOffset = ((MarginLayoutParams) child.getLayoutParams()).leftMargin;
                    // curLeft is 0 here because every row starts after a reset, so the right edge
                    // can leave it out; the left edge adds the child's left margin and the left
                    // padding.
                    child.layout(leftOffset + getPaddingLeft() + curLeft, curTop + getPaddingTop(), leftOffset + curWidth + getPaddingLeft(), curTop + curHeight + getPaddingTop());
                    Log.i("TAG1",i + "," + (leftOffset + curLeft) + "," + curTop + "," + (leftOffset + curWidth) + "," + (curTop + curHeight) + "," + curWidth);
                    curLeft += totalWidth / weight;
                }
                else {
                    leftOffset = ((MarginLayoutParams) child.getLayoutParams()).leftMargin;
                    child.layout(leftOffset + getPaddingLeft() + curLeft, curTop + getPaddingTop(), leftOffset + getPaddingLeft() + curLeft + curWidth, curTop + getPaddingTop() + curHeight);
                    Log.i("TAG2",i + "," + (leftOffset + curLeft) + "," + curTop + "," + (leftOffset + curLeft + curWidth) + "," + (curTop + curHeight) + "," + curWidth);
                    // The last column ends the row: the next row starts lower by this child's
                    // height, so a row is as tall as its last child, not its tallest.
                    if((index + 1) % weight == 0)
                    {
                        curTop += curHeight;
                        curLeft = 0;
                    }
                    else
                    {
                        curLeft += totalWidth / weight;
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int count = getChildCount();
        if(count > 0)
        {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Children are measured against this view's own specs, not against a per-column width.
            this.measureChildren(widthMeasureSpec, heightMeasureSpec);
            // Rows are count divided by weight, rounded up: 7 children with weight 3 give 2, plus
            // 1 for the remainder, so 3 rows.
            int dividend = count/weight;
            if(count%weight != 0)
            {
                dividend += 1;
            }
            View child = this.getChildAt(0);
            int childWidth = child.getMeasuredHeight();
            int childHeight = child.getMeasuredHeight();
            // Only a height that is not EXACTLY is replaced, with rows times the first child's
            // height; 3 rows of 100 px give 300. An EXACTLY height keeps the spec size.
            if(heightMode != MeasureSpec.EXACTLY)
            {
                maxHeight = dividend*childHeight;
            }
            this.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams()
    {
        // Children added without params fill this view in both directions.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
    {
        return new CustomLinearLayout.LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p)
    {
        // Returning false for other param types makes ViewGroup convert them through
        // generateLayoutParams(ViewGroup.LayoutParams) when a child is added, so the casts in
        // onLayout hold.
        return p instanceof LayoutParams;
    }

    /**
     * Per-child layout information associated with CustomLinearLayout
     *
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * Column from styled attribute index 1; it stays -1 when the attribute is absent or the
         * params come from the copy constructor.
         */
        public int col = -1;

        public LayoutParams(int width, int height, int col)
        {
            super(width, height);
            this.col = col;
        }

        public LayoutParams(int width, int height)
        {
            this(width, height, -1);
        }

        public LayoutParams(Context context, AttributeSet attributeSet)
        {
            super(context, attributeSet);
            TypedArray array = context.obtainStyledAttributes(attributeSet, ResourceIds.Styleable.CustomLinearLayout);
            col = array.getInt(1, -1);
            array.recycle();
        }

        public LayoutParams(ViewGroup.LayoutParams lp)
        {
            // Copies only width and height; margins start at zero and col keeps -1.
            super(lp);
        }

    }

    /**
     * Columns per row. onMeasure and onLayout both divide by it, so it must be nonzero before the
     * first pass; with the one-argument constructor that means calling setWeight first.
     */
    private int weight;
}
