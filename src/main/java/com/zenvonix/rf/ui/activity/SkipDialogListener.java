/*
 * Handles the skip dialog's buttons. Every choice clears exitDialogShown and calls togglePause
 * when pausedForDialog is set. Only the left button skips the part, then finishes care or
 * advances, as the timer does.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class SkipDialogListener implements TwoButtonDialog.ButtonCallback {
    final RfBaseCareActivity activity;

    SkipDialogListener(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        activity.exitDialogShown = false;
        if (activity.pausedForDialog) {
            activity.togglePause();
        }

        if (activity.nursePlan != null) {
            // Records the actual elapsed time, for example 42 of 60 seconds, whereas the timer's
            // path records the full duration.
            activity.nursePlan.getPartNurseDetail(activity.currentPart).setNurseTime(activity.elapsedSeconds);
        }
        if (activity.currentIndex == activity.partList.size() - 1 || !activity.firstRun) {
            activity.finishCare();
        } else {
            activity.advanceToNextPart();
        }
    }

    @Override
    public void onRight() {
        activity.exitDialogShown = false;
        if (activity.pausedForDialog) {
            activity.togglePause();
        }
    }

    @Override
    public void onCancel() {
        activity.exitDialogShown = false;
        if (activity.pausedForDialog) {
            activity.togglePause();
        }
    }
}
