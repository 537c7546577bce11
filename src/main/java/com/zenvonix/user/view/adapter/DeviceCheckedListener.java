/*
 * Mirrors a checkbox change onto the holder's checkbox, then reports the new state and the bound
 * position to the adapter's callback, passing null as the view, when a callback is set.
 */
package com.zenvonix.user.view.adapter;

import android.widget.CompoundButton;

class DeviceCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LoginAddDeviceAdapter adapter;
    final LoginAddDeviceAdapter.DeviceViewHolder holder;
    final int position;

    DeviceCheckedListener(LoginAddDeviceAdapter adapter, LoginAddDeviceAdapter.DeviceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.holder.checkBox.setChecked(isChecked);
        if (this.adapter.itemListener != null) {
            this.adapter.itemListener.onVisibilityChanged(null, isChecked, this.position);
        }
    }
}
