/*
 * Answers the quit-group confirmation. Only the left button asks the presenter to quit the stored
 * group; the right button and cancelling leave membership unchanged.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class GroupQuitDialogListener implements TwoButtonDialog.ButtonCallback {

    final StudyGroupDetailActivity activity;
    final int groupId;

    GroupQuitDialogListener(StudyGroupDetailActivity activity, int groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onLeft() {
        activity.presenter.quitGroup(groupId);
    }

    @Override
    public void onRight() {

    }
}
