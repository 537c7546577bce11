/*
 * Forwards a tap on a device row to the fragment's selection callback with the row's current
 * layout position, which indexes the fragment's device list. With no callback registered, the tap
 * does nothing.
 */
package com.zenvonix.detection.ui.activity;

import android.view.View;

class DeviceClickListener implements View.OnClickListener {

    final ScanDeviceFragment.DeviceViewHolder holder;
    final ScanDeviceFragment owner;
    DeviceClickListener(ScanDeviceFragment.DeviceViewHolder outer_, ScanDeviceFragment owner)
    {
        this.holder = outer_;
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (owner.deviceSelectedListener != null) {
            owner.deviceSelectedListener.onDeviceSelected(holder.getLayoutPosition());
        }
    }
}
