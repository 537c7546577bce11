// Stand-in for SmartRefreshLayout 1.0.x (listener.OnLoadmoreListener).
// The callers name the layout both a.h and kernel.h: the layout calls onLoadmore(a.h), which hands on to onLoadmore(kernel.h).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.kernel.h;

public interface OnLoadmoreListener {
    default void onLoadmore(com.scwang.smartrefresh.layout.a.h layout) {
        if (layout instanceof h) onLoadmore((h) layout);
    }

    default void onLoadmore(h layout) {
    }
}
