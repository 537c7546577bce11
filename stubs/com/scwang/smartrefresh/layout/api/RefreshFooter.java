// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshFooter).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    /** The view that the layout shows below its content. */
    View getView();
}
