/*
 * Dialog callback for the skin color step where only cancelling has an effect: it disables the
 * next step button, and both buttons are ignored.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class SkinColorDialogListener implements TwoButtonDialog.ButtonCallback {

    final IplSetSkinColorActivity activity;

    SkinColorDialogListener(IplSetSkinColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {

    }

    @Override
    public void onCancel() {
        activity.nextStepButton.setEnabled(false);
    }
}
