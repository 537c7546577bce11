// Stand-in for SmartRefreshLayout 1.0.x (obfuscated DefaultRefreshFooterCreater, com.scwang.smartrefresh.layout.a.a in the code as a_2).
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

import com.scwang.smartrefresh.layout.kernel.d;
import com.scwang.smartrefresh.layout.kernel.h;

public interface a_2 {
    d a(Context context, h layout);
}
