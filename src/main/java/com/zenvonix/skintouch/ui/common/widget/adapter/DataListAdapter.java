/*
 * Keeps the items in one list that subclasses read directly, and notifies observers after each
 * change so the list redraws. Item ids are positions, so an id changes whenever items are cleared
 * or replaced.
 */
package com.zenvonix.skintouch.ui.common.widget.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items that arrive in pages: addData appends a page, updateData replaces
 * the items, changeData clears them.
 */
public abstract class DataListAdapter<T> extends BaseAdapter {
    protected final List<T> items = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void addData(List<? extends Object> data) {
        if (data != null) {
            for (Object item : data) {
                // Unchecked cast: an element of another type is stored as is and fails only where
                // a subclass reads it as T.
                items.add((T) item);
            }
        }
        notifyDataSetChanged();
    }

    public void updateData(List<? extends Object> data) {
        items.clear();
        addData(data);
    }

    public void changeData() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
