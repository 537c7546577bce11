package com.zenvonix.skintouch.ui.devices.result;

import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

/**
 * Leaving the recommendations by the title bar stops listening for the network.
 */
class TitlebarBackListener implements ItemTitlebar.ClickCallback {
    final RecommendResultActivity activity;

    TitlebarBackListener(RecommendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick2(int position) {
        if (position == 0) {
            activity.unregisterNetworkReceiverFrom(activity);
        }
    }
}
