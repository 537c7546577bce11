/*
 * Click handler for the upgrade button that first calls initEmpty on MirrorUpgradeActivity and
 * then records the mine_FirmwareUpgrade_BeginUpgrade_click analytics event for the region.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class FirmwareUpgradeClickListener implements View.OnClickListener {

    final MirrorUpgradeActivity mirrorActivity;

    FirmwareUpgradeClickListener(MirrorUpgradeActivity activity) {
        this.mirrorActivity = activity;
    }

    @Override
    public void onClick(View v) {
        mirrorActivity.initEmpty();
        Analytics.trackEventByRegion(mirrorActivity.activity, "mine_FirmwareUpgrade_BeginUpgrade_click");
    }

}
