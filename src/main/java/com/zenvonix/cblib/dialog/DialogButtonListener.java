/*
 * Handles MessageDialog's confirm-side button: it closes the dialog and reports to the dialog's
 * callback, with type 0 meaning the button shows the cancel text and so reports cancel.
 */
package com.zenvonix.cblib.dialog;

import android.view.View;

class DialogButtonListener implements View.OnClickListener {

    final MessageDialog dialog;
    final int buttonType;

    DialogButtonListener(MessageDialog dialog, int buttonType) {
        this.dialog = dialog;
        this.buttonType = buttonType;
    }


    @Override
    public void onClick(View v) {
        // dismiss does not fire the dialog's cancel listener, so one click reaches the callback
        // once.
        dialog.dismiss();
        if (dialog.callback != null) {
            if (buttonType == 0) {
                if (dialog.callback != null) {
                    dialog.callback.onCancel();
                }
            } else {
                if (dialog.callback != null) {
                    dialog.callback.onConfirm();
                }
            }
        }
    }
}
