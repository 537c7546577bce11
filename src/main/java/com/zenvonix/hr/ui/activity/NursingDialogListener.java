/*
 * Button callback for a two-button dialog in the nursing screens: the left button calls the
 * activity's finishToStart, while the right button and cancelling do nothing.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class NursingDialogListener implements TwoButtonDialog.ButtonCallback {

    final IplBaseNursingActivity activity;

    NursingDialogListener(IplBaseNursingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        activity.finishToStart();
    }

    @Override
    public void onRight() {

    }

    @Override
    public void onCancel() {

    }
}
