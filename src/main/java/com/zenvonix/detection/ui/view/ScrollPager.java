/*
 * Pages horizontally between screen-sized views held in one horizontal LinearLayout, moving by
 * whole pages instead of scrolling freely. init creates that container as the only child, and
 * addPage and setAdapter add pages to it. On finger lift or cancel, onTouchEvent compares the drag
 * distance with a quarter of the view width to go back one page, go forward one, or stay.
 * notifyPageSelected then calls the listener and posts a CurrentPageScroller. scrollToPage sets
 * currentPage at once and posts a PageScroller after 200 ms.
 */
package com.zenvonix.detection.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.pager.PageAdapter;

import java.util.ArrayList;

/**
 * 多页之间滚动的滚动条
 */
public class ScrollPager extends HorizontalScrollView {

	/**
	 * Refreshed in onMeasure and scrollToPage; nextPage stops at pageCount - 1.
	 */
	private int pageCount = 0;
    private ViewGroup content = null;
    /**
     * Recorded in both intercept and touch handlers, because the down event reaches
     * onInterceptTouchEvent even when a child page takes it.
     */
    private int downX = 0;
    private boolean scrollable;
    int childWidth;
    int currentPage = 0;
    /**
     * Left edge of each page whose width is already nonzero.
     */
    private ArrayList<Integer> pageOffsets = new ArrayList<Integer>();
	private LinearLayout container;
   
	private PageChangeListener pageChangeListener;
	
	public ScrollPager(Context context) {
		super(context);
		init();
	}
		
	public ScrollPager(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);
		init();
	}
    	
	public ScrollPager(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init();
	}	
	
	private void init() {
		this.setHorizontalScrollBarEnabled(false);

		LinearLayout linearLayout = new LinearLayout(getContext());
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);		
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addView(linearLayout, params);
		container = (LinearLayout)this.getChildAt(0);
	}
	
	private void notifyPageSelected() {
		if (pageChangeListener != null) {
			pageChangeListener.onPageSelected(currentPage);
		}
		// The Handler posts to the calling thread's looper, so the scroller runs after the current
		// touch event finishes.
		new Handler().postDelayed(new CurrentPageScroller(this), 0);
	}	
	
	private void snapToCurrentPage() {
		notifyPageSelected();
	}
	
	private void nextPage() {
		if (currentPage < pageCount - 1) {
			currentPage++;
			notifyPageSelected();
		}
	}
	
	private void previousPage() {
		if (currentPage > 0) {
			currentPage--;
			notifyPageSelected();
		}
	}
	
	public View getChildAt() {
		return this.getChildAt(0);
	}
	
	public int getChildSize() {
		return ((ViewGroup) getChildAt()).getChildCount();
	}

	public int getChildWidth() {
		// Cached once positive; before layout the width is 0, so it is read again on later calls.
		if (childWidth <= 0) {
			childWidth = container.getChildAt(0).getWidth();
		}
		return childWidth;
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);        
        recordPageOffsets();
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = (int)ev.getX();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN : {
				downX = (int)ev.getX();
				break;
			}
	
			case MotionEvent.ACTION_MOVE:
				break;
	
			case MotionEvent.ACTION_CANCEL :
			case MotionEvent.ACTION_UP :
			{					
				float dragDistance = ev.getX() - downX;		
				// The threshold is integer width / 4: at 1080 px it is 270, so a drag of -300
				// moves to the next page and +100 snaps back.
				if (Math.abs(dragDistance) > (getWidth() / 4)) {					
					if (ev.getX() - downX > 0) {
						previousPage();
					} else {
						nextPage();
					}
				} else {
					snapToCurrentPage();
				}
				// Up and cancel are consumed without calling super, so HorizontalScrollView does
				// not handle the release itself.
				return true;
			}
		}
		return super.onTouchEvent(ev);
	}

	public boolean scrollToPage(int page) {		
		// The page count is refreshed first; valid pages are 0 to count - 1. The listener is not
		// notified from here.
		pageCount = container.getChildCount();
        if(page < 0 || page > (pageCount - 1))
            return false;
        new Handler().postDelayed(new PageScroller(this, page),200);
        currentPage = page;
        return true;
    }

	public void setPageChangeListener(PageChangeListener pageChangeListener) {
		this.pageChangeListener = pageChangeListener;
	}
    
	public void addPage(View view) {

		// Each page is the size of the screen, so one page step equals one screen width.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AppUtils.getScreenWidth(), AppUtils.getScreenHeight());
		container.addView(view, params);

		Logger.info("ScrollPager", "left=" + view.getLeft());
	}
	
	public void setAdapter(PageAdapter adapter) {
		
		// Only the adapter's view at position 0 is added.
		View view = adapter.getView(0, null, container);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(AppUtils.getScreenWidth(), AppUtils.getScreenHeight());
		container.addView(view, params);
		
		requestLayout();
		invalidate();
	}
	
	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
	
	public void recordPageOffsets() {	
		this.pageOffsets.clear();

		this.content = (ViewGroup)getChildAt(0);
		if (this.content != null) {
			pageCount = this.content.getChildCount();

			for (int i=0;i < pageCount ; i++) {
				// Pages not yet laid out are skipped, so the offset list can be shorter than
				// pageCount.
				if (this.content.getChildAt(i).getWidth() > 0) {
					this.pageOffsets.add(this.content.getChildAt(i).getLeft());
				}
			}
		}
    }
	
	public interface PageChangeListener
	{
	    public void onPageSelected(int currentPage);
	}
}
