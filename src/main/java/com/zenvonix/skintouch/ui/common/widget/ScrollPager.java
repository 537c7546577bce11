/*
 * Horizontal scroll view that pages between equal-sized item views held in one LinearLayout
 * created at construction. setAdapter must run first: it adopts that LinearLayout as pageContainer
 * and adds the adapter's first view, and addPageView, resetAdapter and scrollToPage all use
 * pageContainer. A finger lift moves currentPage by at most one, depending on drag distance, and
 * reports it to the OnPageChangeListener; scrollToPage sets currentPage directly and schedules the
 * scroll itself with a delay.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.ui.devices.common.ItemAdapter;

import java.util.ArrayList;

public class ScrollPager extends HorizontalScrollView {

	private LinearLayout pageContainer;

	/**
	 * Refreshed from the container's child count on each measure and in scrollToPage; moveNext
	 * uses it as the upper bound.
	 */
	private int pageCount = 0;
	private ViewGroup contentLayout = null;
	private int touchDownX = 0;

	int currentPage = 0;
	private ArrayList<Integer> pageOffsets = new ArrayList<>();

	private OnPageChangeListener pageChangeListener;

	private boolean scrollable;

	private ItemAdapter<?> adapter;

	public interface OnPageChangeListener {
		void onPageSelected(int index);
	}
	public ScrollPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	public ScrollPager(Context context, AttributeSet attrs) {
		super(context, attrs);


		init();
	}

	public ScrollPager(Context context) {
		super(context);

		init();
	}

	private void init() {
		setHorizontalScrollBarEnabled(false);
		LinearLayout container = new LinearLayout(getContext());
		container.setOrientation( LinearLayout.HORIZONTAL );
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// This container is child 0, which setAdapter and recordChildOffsets later look up by
		// position.
		addView( container, params );
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		recordChildOffsets();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public void recordChildOffsets() {
		pageOffsets.clear();
		contentLayout = (ViewGroup)getChildAt(0);
		if (contentLayout != null) {
			pageCount = contentLayout.getChildCount();
			for (int i = 0; i < pageCount; i++) {
				// Zero-width pages are counted in pageCount but get no offset, so the two can
				// differ.
				if(contentLayout.getChildAt(i).getWidth()>0) {
					pageOffsets.add(contentLayout.getChildAt(i).getLeft());
				}
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// No break: the down position is stored and the event falls through to default for
			// normal scrolling.
			this.touchDownX = (int)event.getX();
		default: 
			return super.onTouchEvent(event);
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A drag longer than a quarter of the width changes page. With a 400 px wide pager the
			// threshold is 100 px: moving from x 300 to 150 gives -150, so moveNext runs, while a
			// 60 px drag only re-reports the current page.
			if (Math.abs(event.getX()-this.touchDownX) > this.getWidth()/4) {
				if (event.getX()-this.touchDownX > 0) {
					movePrevious();
				}
				else {
					moveNext();
				}
			}
			else {
				settleToCurrent();
			}
			
			// The lift is consumed here without reaching HorizontalScrollView.
			return true; 
		}
	}

	private void settleToCurrent() {
		notifyPageChanged();
	}

	private void moveNext() {
		if (currentPage < pageCount - 1) {
			currentPage++;
			notifyPageChanged();
		}
	}

	private void movePrevious() {
		if (currentPage > 0) {
			currentPage--;
			notifyPageChanged();
		}
	}

	private void notifyPageChanged() {
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(currentPage);
		}

		// A zero-delay post runs PageNotifyRunnable on a later pass of the message loop, after the
		// listener call above.
		new Handler().postDelayed(new PageNotifyRunnable(this), 0);
	}

	public void setPageChangeListener( OnPageChangeListener listener ) {
		this.pageChangeListener = listener;
	}


	/**
	 * 滚动到指定View（index）
	 * @param index 0开始
	 * @return whether the index was in range
	 */
	public boolean scrollToPage( int index) {
		pageCount = pageContainer.getChildCount();
		boolean result = false;

		if( index <0 || index > (pageCount -1 )) {
		} else {
			// currentPage changes now, while the scroll itself runs 200 ms later through
			// PageScrollRunnable.
			new Handler().postDelayed(new PageScrollRunnable(this, index),200);
			currentPage = index;
			result = true;
		}

		return result;
	}

	//-------------------------
	//       for adapter
	//-------------------------

	int childWidth;

	public int getChildWidth(){
		// Caches the first page's width once it is positive; before layout it reads 0 and is
		// looked up again on the next call. The container needs at least one page here.
		if( childWidth <=0 && pageContainer != null ) {
			childWidth = pageContainer.getChildAt(0).getWidth();
		}
		return childWidth;
	}
	public void resetAdapter( ItemAdapter<?> adapter ) {
		pageContainer.removeAllViews();
		setAdapter( adapter );
	}

	public void setAdapter( ItemAdapter<?> adapter ) {
		this.adapter = adapter;
		pageContainer = (LinearLayout)getChildAt(0);

		// Only position 0 of the adapter becomes a view here; further pages come through
		// addPageView, sized by UiUtils item dimensions.
		View view = this.adapter.getView( 0, null, pageContainer );
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(UiUtils.getItemWidth(),UiUtils.getItemHeight());
		pageContainer.addView(view, params);

		requestLayout();
		invalidate();

	}

	public void addPageView( View view ){
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(UiUtils.getItemWidth(),UiUtils.getItemHeight());
		pageContainer.addView( view, params );

		Logger.d("ScrollPager", "left=" + view.getLeft());
	}

	public View getChildAt(){
		return getChildAt(0);
	}

	public int getChildSize(){
		return ((ViewGroup)getChildAt()).getChildCount();
	}


	//-------------------------
	//       for adapter end
	//-------------------------

	public void setScrollable(boolean enabled) {
		this.scrollable = enabled;
	}
}
