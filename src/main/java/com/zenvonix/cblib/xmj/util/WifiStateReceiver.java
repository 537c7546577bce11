/*
 * Listens for Wi-Fi network broadcasts, and on the first one that reports a connected network,
 * re-enables all saved networks through ReenableAllApsWhenNetworkStateChanged and stops the
 * Service it was built with.
 */
package com.zenvonix.cblib.xmj.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/** Once Wi-Fi has connected, enables every saved network again and ends its service. */
class WifiStateReceiver extends BroadcastReceiver {
    private final Service service;

    WifiStateReceiver(Service service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with no network extra, or one whose network is not yet connected, is
        // ignored, so the service keeps running until a later broadcast.
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info != null && info.isConnected()) {
            ReenableAllApsWhenNetworkStateChanged.enableAllNetworks(context);
            service.stopSelf();
        }
    }
}
