// Stand-in for SmartRefreshLayout 1.0.x (listener.OnRefreshListener).
// The callers name the layout both RefreshLayout and kernel.h: the layout calls onRefresh(RefreshLayout), which hands on to onRefresh(kernel.h).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.kernel.h;

public interface OnRefreshListener {
    default void onRefresh(RefreshLayout layout) {
        if (layout instanceof h) onRefresh((h) layout);
    }

    default void onRefresh(h layout) {
    }
}
