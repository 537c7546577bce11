/*
 * Notifies the device list's adapter that its data changed, packaged as a Runnable so the refresh
 * can be posted to run later.
 */
package com.zenvonix.me.ui.activity;

class AdapterRefreshRunnable implements Runnable {
    final MeDeviceMoistActivity activity;

    AdapterRefreshRunnable(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public void run() {
        this.activity.deviceAdapter.notifyDataSetChanged();
    }
}
