/*
 * Forwards a cancel of TwoButtonDialog, such as a back press or an outside touch, to its callback
 * as onCancel; the field is the owning dialog and the parameter goes unread.
 */
package com.zenvonix.cblib.dialog;

import android.content.DialogInterface;

class TwoButtonCancelListener implements DialogInterface.OnCancelListener {

    final TwoButtonDialog dialog;

    TwoButtonCancelListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
    }
}
