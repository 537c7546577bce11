/*
 * Handles the prepare-care exit dialog, where only the left button acts. It clears the activity's
 * exit-dialog flag and finishes the RF activities through ActivityStack.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.dialog.TwoButtonDialog;

class PrepareCareDialogListener implements TwoButtonDialog.ButtonCallback {
    final Rf2PrepareCareActivity activity;

    PrepareCareDialogListener(Rf2PrepareCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        // The flag is cleared before the activities finish, so the activity no longer treats the
        // dialog as shown.
        this.activity.exitDialogShown = false;
        ActivityStack.getInstance().finishRfActivities(this.activity);
    }

    @Override
    public void onRight() {
    }

    @Override
    public void onCancel() {
    }
}
