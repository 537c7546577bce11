/*
 * Handles taps on the discovery title bar. Position 0 acts as the back key, and every other
 * position opens SkinFilterActivity, so any further title-bar item would also open the filter.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.content.Intent;

import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

/**
 * Discovery title bar: left leaves, right opens the product filter.
 */
class DiscoveryTitleClickListener implements ItemTitlebar.IndexClickListener {
    final DiscoveryActivity activity;

    DiscoveryTitleClickListener(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionClick(int position) {
        if (position == 0) {
            activity.onBackPressed();
        } else {
            activity.startActivity(new Intent(activity, SkinFilterActivity.class));
        }
    }
}
