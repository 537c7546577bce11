/*
 * AppBarLayout behavior that corrects the sign of fling velocity and, for upward flings over a
 * RecyclerView, decides whether the fling counts as consumed. onNestedPreScroll records the
 * direction of the latest pre-scroll in scrollingDown, and onNestedFling reads it, so each fling
 * is judged against the last scroll delta seen before it.
 */
package com.zenvonix.cblib.common.scroll;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehavior extends AppBarLayout.Behavior {
    private boolean scrollingDown;

    public FlingBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout's behavior
     * attribute.
     */
    public FlingBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target,
                                 final float velocityX, float velocityY, boolean consumed) {

        // 惯性方向与最近一次滚动方向不一致时取反
        if (velocityY > 0 && !this.scrollingDown || velocityY < 0 && this.scrollingDown) {
            // Example: velocityY of -900 after a pre-scroll with dy 12 (scrollingDown true)
            // becomes 900; a velocity of zero is left as it is.
            velocityY = velocityY * -1;
        }

        // For a fling toward the top, the incoming consumed flag is discarded: a first visible
        // item at position 5 gives true, at position 2 gives false.
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            // Overrides consumed with whether the first child's adapter position exceeds 3.
            consumed = recyclerView.getChildAdapterPosition(firstChild) > 3;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child, final View target, final int dx,
                                  final int dy, final int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Recorded after the base call; a dy of 0 counts as not scrolling down.
        this.scrollingDown = dy > 0;
    }
}
