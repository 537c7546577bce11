package com.zenvonix.cblib.common.widget.Banner.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner's page adapter: each page is the view that createPageView (by default getView) makes
 * for its position, added to the pager as the page's object.
 */
public abstract class BannerPagerAdapterBase extends PagerAdapter {

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPageView(LayoutInflater.from(container.getContext()), position);
        container.addView(view);
        return view;
    }

    public View createPageView(LayoutInflater layoutInflater, int position) {
        return getView(layoutInflater, position);
    }

    /** An empty page unless the subclass makes one here or in createPageView. */
    public View getView(LayoutInflater layoutInflater, int position) {
        return new View(layoutInflater.getContext());
    }
}
