/*
 * Reads the theme's listDivider drawable once and reserves room for it after each item, at the
 * bottom in a vertical list or at the right in a horizontal one. It then draws the divider in that
 * room for each laid-out child. getItemOffsets and onDraw both use size(), so the space left
 * always matches the divider drawn. Any orientation other than 1 is treated as horizontal.
 */
package com.zenvonix.cblib.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The system's list divider between the items of a list laid out vertically (orientation 1) or
 * horizontally (0).
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int orientation;

    public ListDividerDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        // The TypedArray is recycled right after reading, as obtainStyledAttributes requires.
        a.recycle();
        this.orientation = orientation;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        // A divider with no intrinsic size, such as a colour drawable that reports -1, still gets
        // 1 pixel, while a theme with no divider gets no space at all.
        int size = orientation == 1 ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            // Every item, the last one included, gets this trailing gap.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == 1) {
                // The divider starts below the child's bottom margin and spans the parent's width
                // inside its padding; only children currently attached are drawn.
                int top = child.getBottom() + lp.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + lp.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
