/*
 * Default refresh footer creator installed by App's static initializer. Each call returns a new
 * CosLogoFooter for the given context and ignores the layout argument.
 */
package com.zenvonix.skintouch.app;

import android.content.Context;

import com.zenvonix.cblib.common.widget.refresh.CosLogoFooter;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class FooterCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater{

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout kernel) {
        return new CosLogoFooter(context);
    }

}
