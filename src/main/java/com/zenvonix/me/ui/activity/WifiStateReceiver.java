package com.zenvonix.me.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * The mirror restarts when it has taken the firmware, which drops its Wi-Fi: once the Wi-Fi is
 * gone the upload is over and its result is shown.
 */
class WifiStateReceiver extends BroadcastReceiver {
    final MirrorUpgradeActivity activity;

    WifiStateReceiver(MirrorUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info != null && !info.isConnected()) {
            activity.hideProgress();
            activity.showResultDialog();
        }
    }
}
