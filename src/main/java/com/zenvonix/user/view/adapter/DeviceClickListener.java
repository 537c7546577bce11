/*
 * Toggles the holder's checkbox when its row container is clicked, then reports the new state and
 * the bound position to the adapter's callback, passing null as the view, if one is set.
 */
package com.zenvonix.user.view.adapter;

import android.view.View;

class DeviceClickListener implements View.OnClickListener {
    final LoginAddDeviceAdapter adapter;
    final LoginAddDeviceAdapter.DeviceViewHolder holder;
    final int position;

    DeviceClickListener(LoginAddDeviceAdapter adapter, LoginAddDeviceAdapter.DeviceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean isChecked = this.holder.checkBox.isChecked();
        this.holder.checkBox.setChecked(!isChecked);
        if (this.adapter.itemListener != null) {
            this.adapter.itemListener.onVisibilityChanged(null, !isChecked, this.position);
        }
    }
}
