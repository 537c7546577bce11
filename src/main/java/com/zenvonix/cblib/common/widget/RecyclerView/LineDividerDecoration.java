/*
 * Reserves space below each item in getItemOffsets and paints the divider into that space in
 * onDraw, across the list's width inside its padding; a drawable with no intrinsic height counts
 * as 1 pixel tall.
 */
package com.zenvonix.cblib.common.widget.RecyclerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Draws the given drawable as a line under every item of a vertical list but the last. */
public class LineDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public LineDividerDecoration(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The same 1-pixel fallback as in onDraw keeps the drawn line inside the reserved gap.
        outRect.bottom = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = divider.getIntrinsicHeight() > 0 ? divider.getIntrinsicHeight() : 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The last adapter item gets no line, though its gap is still reserved in
            // getItemOffsets.
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The line starts below the child's bottom margin, inside the offset area.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}
