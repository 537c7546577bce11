/*
 * Horizontal scroll view that reports its scroll position to a child chart and signals scroll
 * start and settling to a page listener. fling calls onScrollStart and posts flingRunnable. Every
 * onDraw passes the offset and scrollable range to childView, and when the conditions below hold
 * it posts scrollEndRunnable 300 ms later. Both runnables are created in init with this view as
 * their argument, so they exist from construction onward.
 */
package com.zenvonix.detection.ui.record;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class IndexHorizontalScrollView extends HorizontalScrollView {
    private OnPositionChangeListener childView;
    Runnable flingRunnable;
    private int lastScrollX;
    OnPageSelectedListener flingListener;
    int pendingIndex;
    private final int minDistance;
    private int screenWidth;
    private int spacing;
    Runnable scrollEndRunnable;
    boolean scrollEndPending;

    public IndexHorizontalScrollView(Context context) {
        this(context, null);
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
        // Without a listener the fling still runs, but neither callback fires.
        if (this.flingListener != null) {
            this.flingListener.onScrollStart();
            post(this.flingRunnable);
        }
    }

    public OnPageSelectedListener getOnFlingListener() {
        return this.flingListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int xScrollOffset = computeHorizontalScrollOffset();
        // The range is the content width minus the screen width, not the view width; for example,
        // 2000 px of content on a 1080 px screen gives 920.
        int xScrollRange = computeHorizontalScrollRange() - this.screenWidth;
        if (this.childView != null) {
            this.childView.onPositionChanged(xScrollOffset, xScrollRange);
        }
        // Posts the settle callback whenever the previous offset was 0, or when the offset moved
        // while scrollEndPending is true. Clearing the flag stops later moves from posting again
        // until it is set back to true.
        if ((this.lastScrollX == 0 || xScrollOffset - this.lastScrollX != 0 && this.scrollEndPending) && this.flingListener != null) {
            postDelayed(this.scrollEndRunnable, 300L);
            this.scrollEndPending = false;
        }
        this.lastScrollX = xScrollOffset;
    }

    public void setChildView(OnPositionChangeListener onPositionChangeListener) {
        this.childView = onPositionChangeListener;
    }

    public void setOnFlingListener(OnPageSelectedListener onPageSelectedListener) {
        this.flingListener = onPageSelectedListener;
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // spacing starts at 50 here, and init then replaces it with 50 dp converted to pixels.
        this.minDistance = 50;
        this.spacing = 50;
        this.lastScrollX = 0;
        this.scrollEndPending = true;
        init();
    }

    private void init() {
        // The screen width is read once at construction, so the range in onDraw stays based on
        // that value.
        this.screenWidth = ScreenUtil.getScreenWidth(getContext());
        this.spacing = PxUtil.dpToPx(50.0F);
        this.flingRunnable = new ScrollEndRunnable(this);
        this.scrollEndRunnable = new ScrollSettleRunnable(this);
    }
}
