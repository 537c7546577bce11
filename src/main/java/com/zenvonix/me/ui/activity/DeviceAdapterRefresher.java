/*
 * Runnable that tells the activity's user option adapter its data changed, so the list redraws
 * when this runs.
 */
package com.zenvonix.me.ui.activity;

class DeviceAdapterRefresher implements Runnable {
    final MeDeviceMiziActivity activity;

    DeviceAdapterRefresher(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.userOptionAdapter.notifyDataSetChanged();
    }
}
