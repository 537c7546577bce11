// Stand-in for SmartRefreshLayout 1.0.x (obfuscated listener.OnRefreshListener, com.scwang.smartrefresh.layout.d.c in the code as c_2).
// The callers name the layout both a.h and kernel.h: the layout calls a(a.h), which hands on to a(kernel.h).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.kernel.h;

public interface c_2 {
    default void a(com.scwang.smartrefresh.layout.a.h layout) {
        if (layout instanceof h) a((h) layout);
    }

    default void a(h layout) {
    }
}
