/*
 * A horizontal pager built on HorizontalScrollView, with one horizontal LinearLayout as its only
 * child. Each setAdapter call adds one screen-sized page from the adapter. Releasing a drag that
 * went past a quarter of the view's width moves currentPage one step; a shorter drag snaps back.
 * notifyPageChanged tells the listener, then posts a PageScrollRunnable that smooth-scrolls to the
 * page. Each measure rebuilds pageCount and pageOffsets.
 */
package com.zenvonix.cblib.common.widget.pager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.utils.AppUtils;

import java.util.ArrayList;

public class ScrollPager extends HorizontalScrollView {
	
	/**
	 * A cache, filled lazily by getChildWidth from the first page's width.
	 */
	int childWidth;
	private int pageCount = 0;
	private ViewGroup pageContainer = null;
	private LinearLayout container;
	private boolean scrollable;
	private int downX = 0;
	
	/**
	 * Package-private because PageScrollRunnable reads it directly.
	 */
	int currentPage = 0;
	private ArrayList<Integer> pageOffsets = new ArrayList<Integer>();
	private PageChangeListener pageChangeListener;
	
	public interface PageChangeListener {
		public void onPageSelected(int currentPage);
	}

	public ScrollPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ScrollPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		this.setHorizontalScrollBarEnabled(false);
		// This local variable hides the field. The field is only set in setAdapter, so
		// getChildWidth gives 0 until setAdapter has run.
		LinearLayout container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.HORIZONTAL);
		// The container fills the scroll view and becomes child 0, which getChildAt() and
		// setAdapter rely on.
		this.addView(container, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Set page changed listener
	 */
	public void setPageChangeListener(PageChangeListener listener) {
		pageChangeListener = listener;
	}
	
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	/**
	 * Notify page changed
	 */
	private void notifyPageChanged() {
		// Notify page changed
		if (pageChangeListener != null) {
			// currentPage is already updated here; the scroll is posted afterwards and runs later
			// on the looper of the thread that created the Handler.
			pageChangeListener.onPageSelected(currentPage);
		}
		// Move to current page
		(new Handler()).postDelayed(new PageScrollRunnable(this), 0);
	}

	/**
	 * Snap back
	 */
	private void snapBack() {
		// currentPage is left as it is, so the scroll posted by notifyPageChanged returns to the
		// same page's edge and undoes a partial drag.
		notifyPageChanged();
	}

	/**
	 * Scroll to next page
	 */
	private void scrollToNext() {
		// pageCount comes from updatePageOffsets. On the last page, nothing happens and the
		// listener is not called.
		if (currentPage < pageCount - 1) {
			currentPage++;
			notifyPageChanged();
		}
	}

	/**
	 * Scroll previous page
	 */
	private void scrollToPrevious() {
		if (currentPage > 0) {
			currentPage--;
			notifyPageChanged();
		}
	}

	/**
	 * Get container of page
	 */
	public View getChildAt() {
		// This no-argument overload returns the page container built in init.
		return getChildAt(0);
	}

	/**
	 * Get child size
	 */
	public int getChildSize() {
		// The cast relies on child 0 being the LinearLayout container.
		ViewGroup group = (ViewGroup) this.getChildAt();
		return group.getChildCount();
	}
	
	public int getChildWidth(){
		// A width of 0, as before the first layout, is re-read on each call. Before setAdapter,
		// container is null and this returns 0.
		if(childWidth <=0 && container != null){
			childWidth = container.getChildAt(0).getWidth();
		}
		return childWidth;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Offsets are rebuilt after every measure, so they follow the pages that setAdapter added.
		updatePageOffsets();
	}

	/**
	 * Dispatch touch event.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// On an 800-pixel-wide view the threshold is 200. Releasing at 250 after a down at 500
			// gives −250, which goes to the next page; releasing at 400 snaps back.
			if (Math.abs(ev.getX() - downX) > (this.getWidth() / 4)) {
				if (ev.getX() - downX > 0) {
					scrollToPrevious();
				} else {
					scrollToNext();
				}
			} else {
				snapBack();
			}
			// The end of the gesture is consumed here and never reaches HorizontalScrollView, so
			// paging is decided by this method alone.
			return true;
		}
		return super.onTouchEvent(ev);
	}

	public void setAdapter(PageAdapter adapter) {
		// This is where the field gets the container that init created.
		container = (LinearLayout)getChildAt(0);
		// Only position 0 is requested, with no view to reuse, so each call appends one page.
		View contentView = adapter.getView(0, null,container);
		// Each page is sized from AppUtils.getScreenWidth and getScreenHeight.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AppUtils.getScreenWidth(),AppUtils.getScreenHeight());
		container.addView(contentView, params);
		// The new layout pass triggers onMeasure, which refreshes pageCount and pageOffsets.
		this.requestLayout();
		this.invalidate();
	}


	public void updatePageOffsets() {
		// Record left offsets of measured pages
		pageOffsets.clear();
		pageContainer = (ViewGroup) this.getChildAt();
		if (pageContainer != null) {
			// pageCount counts every child, but only pages wider than 0 get an offset. Before the
			// first layout, the list can be empty while pageCount is 1.
			pageCount = pageContainer.getChildCount();
			for (int i = 0; i < pageCount; i++) {
				if(pageContainer.getChildAt(i).getWidth()>0){
					pageOffsets.add(pageContainer.getChildAt(i).getLeft());
				}
			}
		}
	}
}
