// Stand-in for SmartRefreshLayout 1.0.x (obfuscated listener.OnLoadmoreListener, com.scwang.smartrefresh.layout.d.a in the code as a_2).
// The callers name the layout both a.h and kernel.h: the layout calls b(a.h), which hands on to b(kernel.h).
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.kernel.h;

public interface a_2 {
    default void b(com.scwang.smartrefresh.layout.a.h layout) {
        if (layout instanceof h) b((h) layout);
    }

    default void b(h layout) {
    }
}
