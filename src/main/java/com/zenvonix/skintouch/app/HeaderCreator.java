/*
 * Default refresh header creator installed by App's static initializer. For each layout it sets
 * both primary colors to margin_bg, then returns a new CosLogoHeader that uses the bga_refresh_run
 * logo.
 */
package com.zenvonix.skintouch.app;

import android.content.Context;

import com.zenvonix.cblib.common.widget.refresh.CosLogoHeader;
import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class HeaderCreator implements com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater {

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout kernel) {
        kernel.setPrimaryColorsId(new int[] { R.color.margin_bg, R.color.margin_bg });
        return new CosLogoHeader(context).setLogoRes(R.drawable.bga_refresh_run);
    }

}
