// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshFooter as the app's callers name it, kernel.d; it extends api.RefreshFooter, the same interface).
package com.scwang.smartrefresh.layout.kernel;

public interface d extends com.scwang.smartrefresh.layout.api.RefreshFooter {
}
