// Stand-in for SmartRefreshLayout 1.0.x (obfuscated api.RefreshFooter, com.scwang.smartrefresh.layout.a.d).
package com.scwang.smartrefresh.layout.a;

import android.view.View;

public interface d {
    /** The view that the layout shows below its content. */
    View getView();
}
