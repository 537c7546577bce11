/*
 * Button callback for a two-button dialog: the left button closes all activities through
 * finishAllActivities, while the right button and cancelling do nothing.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class BaseDialogListener implements TwoButtonDialog.ButtonCallback {

    final IplBaseActivity activity;

    BaseDialogListener(IplBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        activity.finishAllActivities();
    }

    @Override
    public void onRight() {

    }

    @Override
    public void onCancel() {

    }
}
