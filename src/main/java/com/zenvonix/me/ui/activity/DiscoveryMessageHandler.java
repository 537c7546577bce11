/*
 * Handler callback on the discovery screen that reacts to the two network-wait messages. On
 * success it hides the progress, moves the pager to its first page and stops receiving
 * connectivity broadcasts. On timeout it hides the progress and shows a no-network toast. Any
 * other message code is ignored.
 */
package com.zenvonix.me.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;

class DiscoveryMessageHandler implements Handler.Callback{
    final DiscoveryActivity activity;

    DiscoveryMessageHandler(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // network became available
            case DiscoveryActivity.CHANGE_NETWORK_SUCCESS:
                Logger.debug(activity.TAG, "CHANGE_NETWORK_SUCCESS");
                activity.hideProgress();
                activity.viewPager.setCurrentItem(0);
                activity.unregisterNetworkReceiverFrom(activity);
                break;
            // waiting for the network timed out
            case DiscoveryActivity.CHANGE_NETWORK_TIMEOUT:
                activity.hideProgress();
                AppUtils.showToastByResId(R.string.network_no_available);
                break;
            default:
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
