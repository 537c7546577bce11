/*
 * Button callback for the firmware upgrade dialog: neither button does anything, and only
 * cancelling the dialog records the mine_FirmwareUpgrade_comfirm_click analytics event.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.utils.Analytics;

class FirmwareUpgradeDialogListener implements TwoButtonDialog.ButtonCallback {

    final MirrorUpgradeActivity mirrorActivity;

    FirmwareUpgradeDialogListener(MirrorUpgradeActivity activity) {
        this.mirrorActivity = activity;
    }

    @Override
    public void onLeft() {
    }

    @Override
    public void onRight() {
    }

    @Override
    public void onCancel() {
        // 触发该事件时，添加收起事件上报
        Analytics.trackEventByRegion(mirrorActivity.activity, "mine_FirmwareUpgrade_comfirm_click");
    }

}
