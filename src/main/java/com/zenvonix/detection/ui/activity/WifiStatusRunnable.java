/*
 * Runnable that restarts the wifi status check on the host listener's activity, unless that
 * activity's fragment is present and visible.
 */
package com.zenvonix.detection.ui.activity;

import android.support.v4.app.Fragment;

/**
 * Runnable to start wifi status task again.
 */
class WifiStatusRunnable implements Runnable {
    final WifiStatusListener host;

    WifiStatusRunnable(WifiStatusListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        Fragment fragment = host.activity.fragment;
        // A null fragment counts as not visible, so the check still runs in that case.
        if (fragment == null || !fragment.isVisible()) {
            host.activity.checkWifiStatusTask();
        }
    }
}
