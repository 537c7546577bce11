/*
 * Handles the dialog's cancel button: it dismisses the dialog first, then reports result 1 to the
 * callback when one was given.
 */
package com.zenvonix.rf.ui.widget.signin;

import android.view.View;

import com.zenvonix.cblib.dialog.MessageDialog;

class CancelClickListener implements View.OnClickListener {
    final SignInFailedDialog dialog;
    final MessageDialog.ResultCallback listener;

    CancelClickListener(SignInFailedDialog dialog, MessageDialog.ResultCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        if (this.listener != null) {
            this.listener.onResult(1);
        }
    }
}
