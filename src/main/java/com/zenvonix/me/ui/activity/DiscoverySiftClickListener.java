/*
 * Click handler that opens the skin filter screen and records a "discovery_sift" analytics event
 * against the activity's activity field.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

class DiscoverySiftClickListener implements View.OnClickListener{
    final DiscoveryActivity activity;

    DiscoverySiftClickListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(activity, SkinFilterActivity.class);
        MobclickAgent.onEvent(activity.activity, "discovery_sift");
    }
}
