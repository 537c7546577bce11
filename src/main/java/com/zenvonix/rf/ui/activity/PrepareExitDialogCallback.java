/*
 * Exit dialog callback for the preparation screen. The left button clears exitDialogShown and
 * closes the activities through ActivityStack.finishRfActivities; right and cancel leave all state
 * unchanged.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.dialog.TwoButtonDialog;

class PrepareExitDialogCallback implements TwoButtonDialog.ButtonCallback {
    final RfPrepareCareActivity activity;

    PrepareExitDialogCallback(RfPrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        activity.exitDialogShown = false;
        ActivityStack.getInstance().finishRfActivities(activity);
    }

    @Override
    public void onRight() {
    }

    @Override
    public void onCancel() {
    }
}
