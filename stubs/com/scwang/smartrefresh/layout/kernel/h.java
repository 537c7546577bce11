// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshLayout as the app's callers name it, kernel.h; the in-tree a.h is the same interface).
package com.scwang.smartrefresh.layout.kernel;

public interface h extends com.scwang.smartrefresh.layout.a.h {
}
