/*
 * Button callback for the dialog that asks whether to leave the post editor.
 */
package com.zenvonix.dsc.ui.activity;

import android.app.Activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class EditUgcPostExitListener implements TwoButtonDialog.ButtonCallback {

    final EditUgcPostActivity activity;

    EditUgcPostExitListener(EditUgcPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        // The left button marks the editor's result as cancelled and closes it, so the caller
        // knows nothing was published.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    /**
     * The right button and a dismissal do nothing here, so the editor stays open.
     */
    @Override
    public void onRight() {

    }

    @Override
    public void onCancel() {

    }
}
