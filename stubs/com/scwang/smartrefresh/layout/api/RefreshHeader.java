// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshHeader).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    /** The view that the layout shows above its content. */
    View getView();
}
