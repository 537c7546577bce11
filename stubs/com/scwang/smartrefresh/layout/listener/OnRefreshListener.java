// Stand-in for SmartRefreshLayout 1.0.x (listener.OnRefreshListener).
// The callers name the layout both a.h and kernel.h: the layout calls onRefresh(a.h), which hands on to onRefresh(kernel.h).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.kernel.h;

public interface OnRefreshListener {
    default void onRefresh(com.scwang.smartrefresh.layout.a.h layout) {
        if (layout instanceof h) onRefresh((h) layout);
    }

    default void onRefresh(h layout) {
    }
}
