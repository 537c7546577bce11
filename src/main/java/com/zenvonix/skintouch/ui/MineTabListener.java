/*
 * Switches Main2Activity's content to its mine fragment when this bottom tab becomes checked.
 * Unchecking is ignored, so only the newly selected tab acts.
 */
package com.zenvonix.skintouch.ui;

import android.widget.CompoundButton;

/**
 * Bottom tab "mine": shows the user's page.
 */
class MineTabListener implements CompoundButton.OnCheckedChangeListener {
    final Main2Activity activity;

    MineTabListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.switchContent(activity.mineFragment);
        }
    }
}
