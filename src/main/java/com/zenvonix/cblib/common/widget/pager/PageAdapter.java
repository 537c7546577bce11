package com.zenvonix.cblib.common.widget.pager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies page views to ScrollPager. setAdapter always asks for position 0 with a null pageView.
 */
public interface PageAdapter {
	/**
	 * Returns {@link android.view.View} of page at specified position.
	 * 
	 * @param position
	 *            position of the page to be loaded
	 * @param pageView
	 *            view that can be re-used
	 * @param parent
	 *            parent container
	 * @return page view with data loaded
	 */
	public View getView(int position,View pageView, ViewGroup parent);
}
