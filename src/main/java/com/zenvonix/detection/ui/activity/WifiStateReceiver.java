package com.zenvonix.detection.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Registered while a mirror is connected: when the phone's Wi-Fi drops, the mirror is lost with
 * it, so the screen handles it as a disconnect.
 */
class WifiStateReceiver extends BroadcastReceiver {

    final BaseMirrorPreviewActivityV3 activity;

    WifiStateReceiver(BaseMirrorPreviewActivityV3 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info != null && info.getState() == NetworkInfo.State.DISCONNECTED && activity.isConnected()) {
            activity.onDisconnect(null);
        }
    }
}
