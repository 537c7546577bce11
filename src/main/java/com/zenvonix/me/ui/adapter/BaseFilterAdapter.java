/*
 * Holds the shared state for filter list adapters built on BaseAdapter: the context, an inflater,
 * the current filter mode, the chosen entity, and two lists, items and checkedStates, that
 * subclasses index together. The constructor points both data and items at the caller's list.
 * getCount and getItem read data while subclasses read items, so both see the same elements.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.zenvonix.me.widget.FilterEntity;
import com.zenvonix.me.widget.FilterView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterAdapter<E> extends BaseAdapter {

    protected Context context;
    protected FilterEntity filterEntity;
    protected LayoutInflater inflater;
    protected FilterView.FilterType filterType;
    protected List<E> items = new ArrayList<>();
    protected List<Boolean> checkedStates = new ArrayList<>();

    private List<E> data = new ArrayList<>();

    public BaseFilterAdapter(Context context, List<E> data) {
        this.context = context;
        // items below gets this same reference; an element added or removed through either field
        // shows up in both.
        this.data = data;
        this.items = data;
        inflater = LayoutInflater.from(context);
        // Mode defaults to checkbox; FilterAdapter's clearChecked, resetChecked and per-row check
        // logic act only in this mode.
        filterType = FilterView.FilterType.FilterTypeCheckbox;
    }

    public void setFilterType(FilterView.FilterType filterType) {
        this.filterType = filterType;
    }

    public FilterEntity getFilterEntity() {
        return filterEntity;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public E getItem(int position) {
        return data.get(position);
    }

    public List<E> getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
