/*
 * Button handler for a setup-screen dialog: the left button finishes the setup activities on the
 * stack, and the other two leave everything unchanged.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.dialog.TwoButtonDialog;

class RfSetDialogCallback implements TwoButtonDialog.ButtonCallback {
    final RFSetActivity activity;

    RfSetDialogCallback(RFSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        ActivityStack.getInstance().finishSetActivities(activity);
    }

    @Override
    public void onRight() {
    }

    @Override
    public void onCancel() {
    }
}
