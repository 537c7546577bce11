/*
 * Click handler for the QQ target: it passes PlatformType.QQ to the dialog's listener when one is
 * set, and always logs an analytics event through the dialog's activity.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.tsy.sdk.social.PlatformType;

class ShareQqListener implements View.OnClickListener {
    final SharePlatformDialog dialog;

    ShareQqListener(SharePlatformDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onPlatformSelected(PlatformType.QQ);
        }
        Analytics.trackEventByRegion(dialog.activity, "Discover_content_share_qq");
    }
}
