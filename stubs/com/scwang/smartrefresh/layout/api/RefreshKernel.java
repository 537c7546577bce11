// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshKernel).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    /** The current spinner: how far the content is pulled, down positive, up negative. */
    int getSpinner();
}
