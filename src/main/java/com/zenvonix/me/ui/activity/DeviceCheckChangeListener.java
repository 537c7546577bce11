/*
 * Records whether the user checked or unchecked a device in the add-device grid by writing its
 * bind flag in the activity's selectedDevices list.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.me.listener.ItemCheckListener;
import com.zenvonix.me.model.MineDevice;

import java.util.List;

class DeviceCheckChangeListener implements ItemCheckListener {
    final AddDeviceActivity activity;

    DeviceCheckChangeListener(AddDeviceActivity addDeviceActivity) {
        this.activity = addDeviceActivity;
    }

    @Override
    public void onItemChecked(View v, boolean isChecked, int position) {
        // A checked item gets 2, unchecked 0; the value 1 set by AddDeviceListCallback for
        // already-bound devices is overwritten once the user toggles that item.
        int i = 2;
        List<MineDevice> list = this.activity.selectedDevices;
        if (!isChecked) {
            i = 0;
        }
        // position indexes selectedDevices directly, so it must match the adapter's order for that
        // list.
        list.get(position).setBind(i);
    }
}
