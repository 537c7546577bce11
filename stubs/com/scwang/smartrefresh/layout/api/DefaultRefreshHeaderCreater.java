// Stand-in for SmartRefreshLayout 1.0.x (api.DefaultRefreshHeaderCreater).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.kernel.h;

public interface DefaultRefreshHeaderCreater {
    RefreshHeader createRefreshHeader(Context context, h layout);
}
