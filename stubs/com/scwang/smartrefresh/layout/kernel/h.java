// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshLayout as the app's callers name it, kernel.h; it extends the in-tree api.RefreshLayout, the same interface).
package com.scwang.smartrefresh.layout.kernel;

public interface h extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
