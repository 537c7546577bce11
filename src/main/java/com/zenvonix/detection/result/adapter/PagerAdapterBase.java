/*
 * Base for adapters that fill ScrollPager pages from a list, holding the pager, the items and an
 * inflater made from the pager's context.
 */
package com.zenvonix.detection.result.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.detection.ui.view.ScrollPager;

import java.util.List;

public abstract class PagerAdapterBase<E> {

    protected ScrollPager pager;

    protected LayoutInflater inflater;

    protected List<E> items;

    public PagerAdapterBase(List<E> items, ScrollPager pager) {
        this.pager = pager;
        this.items = items;
        inflater = LayoutInflater.from(pager.getContext());
    }

    public E getItem(int index) {
        return items.get(index);
    }

    /**
     * Page views are found by index inside the ViewGroup that pager.getChildAt() returns, so page
     * order there must match item order.
     */
    public View getChildView(int position) {
        return ((ViewGroup)pager.getChildAt()).getChildAt(position);
    }

}
