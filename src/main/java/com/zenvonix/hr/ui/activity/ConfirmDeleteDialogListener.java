/*
 * Delete-confirmation dialog callback: the left button deletes the current record through the
 * preview activity held by the click listener that showed the dialog, and the other choices do
 * nothing.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class ConfirmDeleteDialogListener implements TwoButtonDialog.ButtonCallback {

    final ShowDeleteConfirmClickListener listener;

    ConfirmDeleteDialogListener(ShowDeleteConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLeft() {
        listener.activity.deleteCurrentRecord();
    }

    @Override
    public void onRight() {

    }

    @Override
    public void onCancel() {

    }
}
