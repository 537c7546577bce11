/*
 * Places children in fixed-size cells, `weight` columns wide, and draws a blue outline around
 * itself. onMeasure derives cellWidth from the spec width divided by weight and caps each child to
 * one cell. It then sizes the view to the columns in use and the rows of cellHeight needed.
 * onLayout reuses that cellWidth to find the column count, centers each child in its cell and
 * wraps when a row is full. cellHeight starts at 0 and is set only through setCellHeight.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FixedGridLayout extends ViewGroup
{
    public FixedGridLayout(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    /**
     * The value given here lasts only until the next onMeasure, which overwrites cellWidth with
     * width / weight.
     */
    public void setCellWidth(int cellWidth)
    {
        this.cellWidth = cellWidth;
        requestLayout();
    }

    public void setCellHeight(int cellHeight)
    {
        this.cellHeight = cellHeight;
        requestLayout();
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
        requestLayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        final int width = this.getWidth();
        final int height = this.getHeight();
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);
        // The outline is drawn before super.dispatchDraw, so children paint over it; a stroke
        // straddles the rectangle's edge, so about half of its 10 px falls outside the view.
        canvas.drawRect(new Rect(0, 0, width, height), paint);
        super.dispatchDraw(canvas);
    }

    public int getCellWidth()
    {
        return cellWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Children are measured against the cellWidth computed for this pass.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 900 px wide with weight 3 gives 300 px cells; weight must be nonzero.
        cellWidth = width/weight;
        // AT_MOST lets a child come out smaller than its cell, and onLayout then centers it.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(this.cellWidth, MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(this.cellHeight, MeasureSpec.AT_MOST);

        final int count = this.getChildCount();
        //测量每一个子视图
        for (int i = 0; i < count; i++) {
            final View child = this.getChildAt(i);
            child.measure(childWidthSpec, childHeightSpec);
        }
        //计算指定行高、列款
        int totalWidth = 0;
        int rows;
        cellWidth = width/weight;
        // With fewer children than columns the width shrinks: 2 children in 300 px cells give 600.
        // With 4 children and weight 3 the rows come to 2.
        totalWidth = cellWidth*(count < weight ? count : weight);
        rows = (count % weight == 0) ? count / weight : count/weight + 1;
        //设置当前布局视图的总宽和高
        this.setMeasuredDimension(totalWidth, resolveSize(rows*this.cellHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {

        //col的最大数目
        final int width = right - left;
        // Uses cellWidth from the last onMeasure, so a measure pass must come first; the column
        // count is at least 1 even when the view is narrower than a cell.
        int columns = width / this.cellWidth;
        columns = columns > 0 ? columns : 1;
        final int count = this.getChildCount();
        int curLeft = 0,
                curTop = 0,
                curColumn = 0;
        for (int i = 0; i < count; i++)
        {
            final View child = this.getChildAt(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            //是将多个视图居中放置
            final int callWidthOffset = (cellWidth - childWidth) / 2;
            final int callHeightOffset = (cellHeight - childHeight) / 2;
            left = curLeft + callWidthOffset;
            top = curTop + callHeightOffset;
            right = left + childWidth;
            bottom = top + childHeight;
            child.layout(left, top, right, bottom);
            //计算当前位置
            if(curColumn < columns - 1)
            {
                curColumn += 1;
                curLeft += cellWidth;
            }
            else
            {
                curColumn = 0;
                curLeft = 0;
                curTop += cellHeight;
            }
        }
    }
    private int cellWidth;
    private int cellHeight;
    /**
     * Defaults to 3 columns until setWeight changes it.
     */
    private int weight = 3;
}
