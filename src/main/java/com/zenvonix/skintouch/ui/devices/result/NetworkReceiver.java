/*
 * Reloads the recommendations whenever a broadcast arrives while the active network is connected.
 * Broadcasts received while there is no connection are ignored.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * When a network connects, the recommendations load again.
 */
class NetworkReceiver extends BroadcastReceiver {
    final RecommendResultActivity activity;

    NetworkReceiver(RecommendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service, or no active network at all, counts as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            activity.getData();
        }
    }
}
