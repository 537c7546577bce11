/*
 * Reloads the discovery products on connectivity broadcasts. It acts only when an active network
 * is connected and the discovery fragment exists. A missing connectivity service, no active
 * network or a disconnected one leaves things as they are.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Back on a network after the mirror's: the products load.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    final DiscoveryActivity activity;

    NetworkChangeReceiver(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected() && activity.discoverFragment != null) {
            activity.discoverFragment.load();
        }
    }
}
