/*
 * Shares the product page when the user is logged in and otherwise calls unregisterShare. Before
 * sharing it fills a missing title, trims the description and adds query parameters to the link.
 * Title and description changes are written back to the activity's fields, so they remain for
 * later clicks.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.user.session.SessionManager;

/**
 * 单品分享点击事件
 */
class ProductShareClickListener implements View.OnClickListener {
    final SkinProductDetailActivity outer;

    ProductShareClickListener(SkinProductDetailActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View view) {
        if (SessionManager.getInstance().isLoggedIn(outer.context)) {
            // An empty title falls back to the activity's shareText.
            if (StringUtils.isEmptyObject((Object) outer.productTitle)) {
                outer.productTitle = outer.shareText;
            }
            if (outer.coverUrl != null) {
                String coverFile = outer.cachePath;
            }

            // Keeps only the first 100 characters; for example a 150-character description becomes
            // 100.
            if (outer.productDesc != null && outer.productDesc.length() > 100) {
                outer.productDesc = outer.productDesc.substring(0, 100);
            }

            // A URL that already has a query gets the extra parameters after "&"; otherwise only
            // "?showdownloadbanner=1" is added. Example: ".../p?id=5" becomes
            // ".../p?id=5&from=singlemessage&isappinstalled=1&showdownloadbanner=1".
            if (outer.url != null && outer.url.contains("?")) {
                outer.doShareWebPage(outer.productTitle, outer.productDesc, outer.url + "&from=singlemessage&isappinstalled=1&showdownloadbanner=1", outer.defaultBitmap);
            } else {
                outer.doShareWebPage(outer.productTitle, outer.productDesc, outer.url + "?showdownloadbanner=1", outer.defaultBitmap);
            }
        } else {
            outer.unregisterShare();
        }
    }
}
