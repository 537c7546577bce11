// Stand-in for SmartRefreshLayout 1.0.x (obfuscated DefaultRefreshHeaderCreater, com.scwang.smartrefresh.layout.a.b in the code as b_2).
package com.scwang.smartrefresh.layout.a;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.kernel.h;

public interface b_2 {
    RefreshHeader a(Context context, h layout);
}
