/*
 * Button handler for the exit dialog during a care video: every button clears the pending-exit
 * flag and resumes playback if it was running before the dialog, and confirming also stores the
 * elapsed time on the current part and either ends the program or moves to the next part.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

 class RfCareVideoDialogCallback implements TwoButtonDialog.ButtonCallback {
    final RfBaseCareVideoActivity activity;

    RfCareVideoDialogCallback(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        activity.exitPending = false;
        // togglePause flips state, so it is called only when the dialog itself caused the pause,
        // restoring the earlier running state.
        if (activity.pausedBeforeDialog) activity.togglePause();
        if (activity.nursePlan != null) {
            // Saves the seconds actually spent rather than the full part duration.
            activity.nursePlan.getPartNurseDetail(activity.currentPart).setNurseTime(activity.elapsedSeconds);
        }

        if (activity.phase == 260) {
            activity.finishProgram();
        } else if (!activity.firstRun) {
            activity.finishProgram();
        } else {
            // Only a first run moves on part by part, and only while parts remain; in phase 260 it
            // always ends.
            if (activity.partIndex == activity.partIds.size() - 1) {
                activity.finishProgram();
            } else {
                activity.loadNextPart();
            }
        }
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
