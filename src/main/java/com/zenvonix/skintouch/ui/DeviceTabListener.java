/*
 * Switches Main2Activity's content to its device fragment when this bottom tab becomes checked.
 * Unchecking is ignored, so only the newly checked tab triggers a switch.
 */
package com.zenvonix.skintouch.ui;

import android.widget.CompoundButton;

/**
 * Bottom tab "device": shows the device page.
 */
class DeviceTabListener implements CompoundButton.OnCheckedChangeListener {
    final Main2Activity activity;

    DeviceTabListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.switchContent(activity.deviceFragment);
        }
    }
}
