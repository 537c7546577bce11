/*
 * Switches Main2Activity's content to its discovery fragment when this bottom tab becomes checked.
 * The unchecked callback does nothing, so one tab change causes one switch.
 */
package com.zenvonix.skintouch.ui;

import android.widget.CompoundButton;

/**
 * Bottom tab "discovery": shows the discovery page.
 */
class DiscoveryTabListener implements CompoundButton.OnCheckedChangeListener {
    final Main2Activity activity;

    DiscoveryTabListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.switchContent(activity.discoveryFragment);
        }
    }
}
