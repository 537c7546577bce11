// Stand-in for SmartRefreshLayout 1.0.x (api.RefreshHeader as the app's callers name it, kernel.e).
package com.scwang.smartrefresh.layout.kernel;

import android.view.View;

public interface e {
    /** The view that the layout shows above its content. */
    View getView();
}
