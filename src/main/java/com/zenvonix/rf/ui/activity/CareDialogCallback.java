/*
 * Button callback for the care dialog. Every button clears dialogShowing and, if pausedByExit is
 * set, resumes the timer through toggleRunning. Only the left button also records the elapsed time
 * and moves on.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog.ButtonCallback;

// 护理提示框按钮处理
class CareDialogCallback implements ButtonCallback {

    final Rf2BaseCareActivity activity;

    CareDialogCallback(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        this.activity.dialogShowing = false;
        if (this.activity.pausedByExit) {
            this.activity.toggleRunning();
        }
        if (this.activity.nursePlan != null) {
            this.activity.nursePlan.getPartNurseDetail(this.activity.currentPart)
                    .setNurseTime(this.activity.elapsedSeconds);
        }
        // Ends the session on the last part, or whenever firstRun is false; otherwise it selects
        // the next part. Example: with four parts, index 3 finishes.
        if ((this.activity.currentStepIndex == this.activity.partList.size() - 1) || !this.activity.firstRun) {
            this.activity.goToFinish();
        } else {
            this.activity.selectNextPart();
        }
    }

    @Override
    public void onRight() {
        this.activity.dialogShowing = false;
        if (this.activity.pausedByExit) {
            this.activity.toggleRunning();
        }
    }

    @Override
    public void onCancel() {
        this.activity.dialogShowing = false;
        if (this.activity.pausedByExit) {
            this.activity.toggleRunning();
        }
    }
}
