/*
 * Frame layout that hosts the scrolling record chart. It inflates a layout holding an
 * IndexHorizontalScrollView and a RecordLineBg, and setupLines builds the RecordLines chart inside
 * the scroll view. getRecordLineView returns null until setupLines has run, and setupLines can be
 * called again to replace the chart. Each call makes the chart the scroll view's position
 * listener, registers a RecordScrollListener with the view tree observer and installs a
 * SnapScrollListener as the fling listener. The package-visible int fields can be read and written
 * by other classes in this package.
 */
package com.zenvonix.detection.ui.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.zenvonix.detection.R;

public class RecordLayout extends FrameLayout {
    boolean pendingUpdate;
    int lineCount;
    int lastOffset;
    int pendingOffset;
    IndexHorizontalScrollView scrollView;
    RecordLineBg bgView;
    RecordLines lineView;
    int lineSpacing;
    int minOffset;
    OnPageSelectedListener flingListener;
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

    /**
     * All three constructors set the same zero defaults and then inflate the same children.
     */
    public RecordLayout(Context context) {
        super(context);
        this.pendingUpdate = false;
        this.lineCount = 0;
        this.lastOffset = 0;
        this.pendingOffset = 0;
        this.minOffset = 0;
        initViews(context);
    }

    public RecordLineBg getBgView() {
        return this.bgView;
    }

    public RecordLines getRecordLineView() {
        return this.lineView;
    }

    public HorizontalScrollView getScrollView() {
        return this.scrollView;
    }

    public void setOnFlingListener(OnPageSelectedListener onPageSelectedListener) {
        this.flingListener = onPageSelectedListener;
    }

    private void initViews(Context context) {
        View.inflate(context, R.layout.layout_record_view, this);
        this.scrollView = (IndexHorizontalScrollView) findViewById(R.id.indexHorizontalScrollView);
        // The chart view is not part of the inflated layout, so lineView stays null here.
        this.bgView = (RecordLineBg) findViewById(R.id.record_view_bg);
    }

    /**
     * pointCount is the number of points and heightDp the chart height in dp, which RecordLines
     * converts to pixels. Any chart added earlier is removed before the new one goes in.
     */
    public void setupLines(int pointCount, int heightDp) {
        this.lineCount = pointCount;
        // 50 dp matches the pointSpacing that RecordLines computes, so one lineSpacing step equals
        // one chart slot.
        this.lineSpacing = PxUtil.dpToPx(50.0F);
        this.lineView = new RecordLines(getContext(), pointCount, heightDp);
        // HorizontalScrollView accepts a single direct child and throws IllegalStateException on a
        // second, so the old chart must be removed before the new one is added.
        if (this.scrollView.getChildCount() > 0) {
            this.scrollView.removeAllViews();
        }
        this.scrollView.addView(this.lineView);
        this.scrollView.setChildView(this.lineView);
        ViewTreeObserver observer = this.scrollView.getViewTreeObserver();
        // Removing the earlier listener stops repeated setupLines calls from stacking several
        // scroll listeners on the same observer.
        if (this.scrollChangedListener != null) {
            observer.removeOnScrollChangedListener(this.scrollChangedListener);
        }
        this.scrollChangedListener = new RecordScrollListener(this);
        observer.addOnScrollChangedListener(this.scrollChangedListener);
        this.scrollView.setOnFlingListener(new SnapScrollListener(this));
    }


    public RecordLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pendingUpdate = false;
        this.lineCount = 0;
        this.lastOffset = 0;
        this.pendingOffset = 0;
        this.minOffset = 0;
        initViews(context);
    }

    public RecordLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.pendingUpdate = false;
        this.lineCount = 0;
        this.lastOffset = 0;
        this.pendingOffset = 0;
        this.minOffset = 0;
        initViews(context);
    }
}
