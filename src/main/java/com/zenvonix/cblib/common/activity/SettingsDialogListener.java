/*
 * Handles the settings dialog's buttons: confirm opens this app's system settings screen through
 * the activity, and cancel does nothing.
 */
package com.zenvonix.cblib.common.activity;

import com.zenvonix.cblib.dialog.MessageDialog;

class SettingsDialogListener implements MessageDialog.ConfirmCallback{

    final CommonActivity activity;

    SettingsDialogListener(CommonActivity activity){
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.openAppSettings();
    }

    @Override
    public void onCancel() {

    }
}
