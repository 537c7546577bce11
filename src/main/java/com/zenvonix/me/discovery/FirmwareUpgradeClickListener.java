/*
 * Opens MirrorUpgradeActivity for a result when the firmware upgrade row is tapped, and records a
 * region-tagged analytics event for the click.
 */
package com.zenvonix.me.discovery;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.me.ui.activity.MirrorUpgradeActivity;

class FirmwareUpgradeClickListener implements View.OnClickListener {

    final MineFragment owner;
    FirmwareUpgradeClickListener(MineFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The launch goes through the fragment rather than its context, so any result is delivered
        // to MineFragment.onActivityResult.
        Intent intent = new Intent(owner.getContext(),MirrorUpgradeActivity.class);
        // MineFragment.onActivityResult only handles 188, so the firmware screen's result is not
        // acted on.
        owner.startActivityForResult(intent,owner.firmwareRequestCode);
        Analytics.trackEventByRegion(owner.context,"mine_FirmwareUpgrade_click");
    }
}
