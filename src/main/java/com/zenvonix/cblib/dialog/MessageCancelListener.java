/*
 * Forwards a cancel of MessageDialog, such as a back press or an outside touch, to its callback as
 * onCancel; the field is the owning dialog and the parameter goes unread.
 */
package com.zenvonix.cblib.dialog;

import android.content.DialogInterface;

class MessageCancelListener implements DialogInterface.OnCancelListener {

    final MessageDialog dialog;

    MessageCancelListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
    }
}
