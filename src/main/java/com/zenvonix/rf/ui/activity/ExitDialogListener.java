/*
 * Callback for the care screen's two-button exit dialog. The left button closes the activities
 * through ActivityStack.finishRfActivities, while the right button and cancel leave the activity
 * unchanged.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.dialog.TwoButtonDialog;

class ExitDialogListener implements TwoButtonDialog.ButtonCallback {
    final RfBaseCareActivity activity;

    ExitDialogListener(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        ActivityStack.getInstance().finishRfActivities(activity);
    }

    @Override
    public void onRight() {
    }

    @Override
    public void onCancel() {
    }
}
