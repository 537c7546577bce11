package com.zenvonix.cblib.common.widget.SwipeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * One row of a SwipeMenuListView: the adapter's view, with its menu hidden to the right; swiping
 * the row left slides the menu in (the gate opens), swiping right closes it.
 */
public class SwipeGate extends ViewGroup {
    private final View contentView;
    private final SwipeItemView menuView;
    private final Scroller scroller;

    public SwipeGate(Context context, View contentView, SwipeItemView menuView) {
        super(context);
        this.contentView = contentView;
        this.menuView = menuView;
        scroller = new Scroller(context);
        menuView.setLayout(this);
        addView(contentView);
        addView(menuView);
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isOpen() {
        return getScrollX() > 0 && scroller.isFinished();
    }

    /** Follows a drag of dx pixels (negative: to the left). */
    void dragBy(int dx) {
        int x = Math.max(0, Math.min(getScrollX() - dx, menuView.getMeasuredWidth()));
        scrollTo(x, 0);
    }

    /** Opens when dragged more than half the menu open, else closes. */
    void settle() {
        if (getScrollX() > menuView.getMeasuredWidth() / 2) {
            smoothOpen();
        } else {
            smoothClose();
        }
    }

    void smoothOpen() {
        scroller.startScroll(getScrollX(), 0, menuView.getMeasuredWidth() - getScrollX(), 0, 200);
        invalidate();
    }

    void smoothClose() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    void closeNow() {
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        contentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }
}
