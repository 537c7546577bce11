/*
 * Long-press handler that calls clearUpgradeFlag only when DateFormats.debugEnabled is set. It
 * returns false, so the long press is not consumed and other handling of the press still runs.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.cblib.config.DateFormats;

class MirrorUpgradeLongClickListener implements View.OnLongClickListener {

    final MirrorUpgradeActivity mirrorActivity;

    MirrorUpgradeLongClickListener(MirrorUpgradeActivity activity) {
        this.mirrorActivity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (DateFormats.debugEnabled) {
            mirrorActivity.clearUpgradeFlag();
        }
        return false;
    }

}
