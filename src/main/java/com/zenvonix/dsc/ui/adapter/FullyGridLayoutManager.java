/*
 * Grid layout manager that measures its RecyclerView from its items rather than from the incoming
 * spec. onMeasure asks measureScrapChild for an item size at each adapter position. It adds one
 * size per row along the scroll direction and takes the cross-axis size from the first item. An
 * EXACTLY spec still overrides either axis. measuredSizes is a scratch array that all these calls
 * share.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyGridLayoutManager extends GridLayoutManager {
    private int[] measuredSizes = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = state.getItemCount();
        int spanCount = getSpanCount();
        // Children are measured with UNSPECIFIED specs, so they report their natural size.
        // Example: vertical, span 2, five items each 100px tall. Rows start at i = 0, 2 and 4, so
        // height = 300, and width is the first item's width.
        for(int i=0;i<count;i++){
            measureScrapChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(widthSize, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.UNSPECIFIED),
                    measuredSizes);

            if(getOrientation() == GridLayoutManager.HORIZONTAL){
                if(i % spanCount == 0){
                    width += measuredSizes[0];
                }
                if(i == 0){
                    height = measuredSizes[1];
                }
            } else {
                if(i % spanCount == 0){
                    height += measuredSizes[1];
                }
                if(i == 0){
                    width = measuredSizes[0];
                }
            }
        }

        // An EXACTLY spec replaces the computed size on that axis. AT_MOST is not clamped here, so
        // content larger than the spec is reported as is.
        if(widthMode == View.MeasureSpec.EXACTLY){
            width = widthSize;
        }

        if(heightMode == View.MeasureSpec.EXACTLY){
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    // Measures the view at position 0 and stores its size including margins.
    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        // Positions past the adapter's count leave measuredDimension untouched. Any exception is
        // printed and swallowed, so the caller keeps the previous values, which are zero on the
        // first call.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    // The stored sizes include margins, so the row sums in onMeasure cover the
                    // full space each item takes.
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // Returns the scrap view to the recycler so layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
