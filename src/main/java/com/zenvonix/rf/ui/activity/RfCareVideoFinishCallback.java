/*
 * Button handler for the finish-confirmation dialog: each button clears the pending-exit flag and
 * undoes the pause taken for the dialog, and only the left button goes on to beginOperating.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

 class RfCareVideoFinishCallback implements TwoButtonDialog.ButtonCallback {
    final RfBaseCareVideoActivity activity;

    RfCareVideoFinishCallback(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        activity.exitPending = false;
        if (activity.pausedBeforeDialog) activity.togglePause();
        // Runs after resuming, so operation starts from the restored play state.
        activity.beginOperating();
    }

    @Override
    public void onRight() {
        activity.exitPending = false;
        if (activity.pausedBeforeDialog) activity.togglePause();
    }

    @Override
    public void onCancel() {
        activity.exitPending = false;
        if (activity.pausedBeforeDialog) activity.togglePause();
    }
}
