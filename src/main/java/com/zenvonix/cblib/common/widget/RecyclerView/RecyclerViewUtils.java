/*
 * Sends a header straight to a HeaderRecyclerViewAdapter already set on the list, or else into a
 * weakly keyed map that the adapter reads once when it is attached.
 */
package com.zenvonix.cblib.common.widget.RecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/** Gives a RecyclerView a header view, shown by its HeaderRecyclerViewAdapter (set before or after). */
public class RecyclerViewUtils {
    /**
     * Weak keys let a list that is thrown away before any header adapter attaches drop its pending
     * entry.
     */
    private static final Map<RecyclerView, View> HEADERS = new WeakHashMap<>();

    public static void setHeaderView(RecyclerView recyclerView, View headerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderRecyclerViewAdapter) {
            ((HeaderRecyclerViewAdapter) adapter).setHeaderView(headerView);
        } else {
            HEADERS.put(recyclerView, headerView);
        }
    }

    static View headerOf(RecyclerView recyclerView) {
        return HEADERS.remove(recyclerView);
    }
}
