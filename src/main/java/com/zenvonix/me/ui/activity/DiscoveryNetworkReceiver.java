/*
 * Connectivity broadcast receiver for the discovery screen. On each CONNECTIVITY_CHANGE it reads
 * the Wi-Fi and mobile network states. If either is connected, it logs the current SSID and posts
 * CHANGE_NETWORK_SUCCESS to the activity's main handler, and DiscoveryMessageHandler then acts on
 * that message.
 */
package com.zenvonix.me.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenvonix.cblib.mirror.common.wifi.WifiController;

class DiscoveryNetworkReceiver extends BroadcastReceiver {
    final DiscoveryActivity activity;

    DiscoveryNetworkReceiver(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared case-insensitively, and every other broadcast is ignored.
        if (intent.getAction().equalsIgnoreCase("android.net.conn.CONNECTIVITY_CHANGE")) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo returns null for a network type the device does not support, so the
            // mobile state falls back to null, which never equals CONNECTED.
            NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
            NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            android.util.Log.d(activity.TAG, "[BroadcastReceiver onReceive] wifistate=" + wifiState.toString());
            // Either network being CONNECTED counts as success. Any other state, such as
            // connecting or disconnected, posts nothing.
            if (NetworkInfo.State.CONNECTED == wifiState || NetworkInfo.State.CONNECTED == mobileState) {
                String ssid = WifiController.getInstance().getSsid();
                android.util.Log.d(activity.TAG, "[BroadcastReceiver onReceive] 切换到网络： new_ssid:" + ssid);
                activity.mainHandler.obtainMessage(DiscoveryActivity.CHANGE_NETWORK_SUCCESS).sendToTarget();
            }
        }
    }
}
