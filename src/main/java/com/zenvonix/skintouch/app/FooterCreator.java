package com.zenvonix.skintouch.app;

import android.content.Context;

import com.zenvonix.cblib.common.widget.refresh.CosLogoFooter;
import com.scwang.smartrefresh.layout.kernel.d;
import com.scwang.smartrefresh.layout.kernel.h;

/**
 * Builds the default refresh footer as a plain CosLogoFooter for each layout.
 */
final class FooterCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater{

    @Override
    public d createRefreshFooter(Context context, h kernel) {
        return new CosLogoFooter(context);
    }

}
