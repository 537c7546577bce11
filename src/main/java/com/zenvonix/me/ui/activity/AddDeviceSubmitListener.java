/*
 * Collects the IDs of every device with a non-zero bind flag into one comma-separated string and
 * sends it to the server with the user ID. The result goes to BindDeviceCallback.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.me.model.MineDevice;
import com.zenvonix.user.http.UserHttpController;

class AddDeviceSubmitListener implements View.OnClickListener {
    final AddDeviceActivity activity;

    AddDeviceSubmitListener(AddDeviceActivity addDeviceActivity) {
        this.activity = addDeviceActivity;
    }

    @Override
    public void onClick(View v) {
        // textBuffer is a field that persists between clicks, so it is cleared first to keep IDs
        // from an earlier submit out of this one.
        this.activity.textBuffer.setLength(0);
        for (int i = 0; i < this.activity.selectedDevices.size(); i++) {
            MineDevice device = this.activity.selectedDevices.get(i);
            // Any non-zero flag counts, so both devices marked 1 as already bound and those
            // checked by the user (set to 2) are sent. For example, IDs 7 (bind 1), 9 (bind 2) and
            // 12 (bind 0) produce "7,9,", which is trimmed to "7,9".
            if (device.getBind() != 0) {
                this.activity.textBuffer.append(device.getDeviceId()).append(",");
            }
        }
        // Drop the trailing separator.
        if (this.activity.textBuffer.length() > 0) {
            this.activity.textBuffer.setLength(this.activity.textBuffer.length() - 1);
        }
        // When nothing is flagged the buffer stays empty and an empty ID string is still sent.
        new UserHttpController().bindDevice(String.valueOf(this.activity.userId), this.activity.textBuffer.toString(), new BindDeviceCallback(this));
    }
}
