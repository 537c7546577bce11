/*
 * Click handler for the WeChat Moments target: it passes PlatformType.WEI_XIN_CIRCLE to the
 * listener when one is set, then logs an analytics event whether or not a listener exists.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.tsy.sdk.social.PlatformType;

class ShareWechatMomentsListener implements View.OnClickListener {
    final SharePlatformDialog dialog;

    ShareWechatMomentsListener(SharePlatformDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onPlatformSelected(PlatformType.WEI_XIN_CIRCLE);
        }
        Analytics.trackEventByRegion(dialog.activity, "Discover_content_share_WechatMoments");
    }
}
