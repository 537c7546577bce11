// Stand-in for SmartRefreshLayout 1.0.x (listener.OnLoadmoreListener).
// The callers name the layout both RefreshLayout and kernel.h: the layout calls onLoadmore(RefreshLayout), which hands on to onLoadmore(kernel.h).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.kernel.h;

public interface OnLoadmoreListener {
    default void onLoadmore(RefreshLayout layout) {
        if (layout instanceof h) onLoadmore((h) layout);
    }

    default void onLoadmore(h layout) {
    }
}
