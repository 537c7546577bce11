/*
 * Tab click handler that lazily creates the detection TabMainFragment, switches HomeActivity's
 * content to it under the tag "detection_frm", and marks tab 2 as selected.
 */
package com.zenvonix.skintouch;

import android.view.View;

import com.zenvonix.skintouch.dialog.TabMainFragment;

class DetectionTabClickListener implements View.OnClickListener {
    final HomeActivity activity;

    DetectionTabClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The stored fragment is reused on later clicks; it is created only on the first click, or
        // after the field has been reset to null.
        if (this.activity.detectionMainFragment == null) {
            this.activity.detectionMainFragment = TabMainFragment.newInstance();
        }
        this.activity.switchFragment(this.activity.currentFragment, this.activity.detectionMainFragment, "detection_frm");
        this.activity.currentTab = 2;
        this.activity.setSelectedTab(this.activity.currentTab);
    }
}
