package com.zenvonix.skintouch.ui.common.widget.SwipeView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Wraps each row of the caller's adapter in a SwipeMenuLayout whose menu the list's creator
 * fills. Rows are rebuilt on every call, so each carries its own position.
 */
class SwipeMenuAdapter extends BaseAdapter {
    final SwipeMenuListView listView;
    final Context context;
    final ListAdapter adapter;

    SwipeMenuAdapter(SwipeMenuListView listView, Context context, ListAdapter adapter) {
        this.listView = listView;
        this.context = context;
        this.adapter = adapter;
    }

    @Override public int getCount() { return adapter.getCount(); }
    @Override public Object getItem(int position) { return adapter.getItem(position); }
    @Override public long getItemId(int position) { return adapter.getItemId(position); }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View content = adapter.getView(position, null, parent);
        SwipeMenu menu = new SwipeMenu();
        if (listView.menuCreator != null) {
            listView.menuCreator.create(menu);
        }
        SwipeMenuLayout layout = new SwipeMenuLayout(context, content, menu, listView);
        layout.position = position;
        return layout;
    }
}
