// Stand-in for SmartRefreshLayout 1.0.x (api.DefaultRefreshFooterCreater).
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import com.scwang.smartrefresh.layout.kernel.d;
import com.scwang.smartrefresh.layout.kernel.h;

public interface DefaultRefreshFooterCreater {
    d createRefreshFooter(Context context, h layout);
}
