/*
 * Handles MessageDialog's cancel-side button: it closes the dialog, then reports confirm or cancel
 * to the dialog's callback, chosen by the confirm text and the button type.
 */
package com.zenvonix.cblib.dialog;

import android.text.TextUtils;
import android.view.View;

class ConfirmButtonListener implements View.OnClickListener {

    final MessageDialog dialog;
    final String text;
    final int buttonType;

    ConfirmButtonListener(MessageDialog dialog, String text, int buttonType) {
        this.dialog = dialog;
        this.text = text;
        this.buttonType = buttonType;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // With no confirm text the dialog shows only this button, so a click counts as confirm
        // whatever the type.
        if (TextUtils.isEmpty(text)) {
            if (dialog.callback != null) {
                dialog.callback.onConfirm();
            }
            return;
        }
        // Type 0 is the swapped layout, where this button carries the confirm text.
        if (buttonType == 0) {
            if (dialog.callback != null) {
                dialog.callback.onConfirm();
            }
        } else {
            if (dialog.callback != null) {
                dialog.callback.onCancel();
            }
        }
    }
}
