/*
 * On click, hands the SINA_WB platform type to the owning dialog's listener when one is set, then
 * records an analytics event for the owner's activity in either case.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.tsy.sdk.social.PlatformType;

class ShareWeiboListener implements View.OnClickListener {
    final SharePlatformDialog owner;

    ShareWeiboListener(SharePlatformDialog sharePlatformDialog) {
        this.owner = sharePlatformDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onPlatformSelected(PlatformType.SINA_WB);
        }
        Analytics.trackEventByRegion(this.owner.activity, "Discover_content_share_weibo");
    }
}
