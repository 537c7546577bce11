/*
 * Reports onCancel to the login dialog's listener whenever the dialog is dismissed, whatever
 * closed it; setLoginListener installs it.
 */
package com.zenvonix.user.view.widget;

import android.content.DialogInterface;

class LoginDismissListener implements DialogInterface.OnDismissListener {

    final LoginDialog dialog;

    LoginDismissListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The parameter shadows the field, so this.dialog is needed to reach the LoginDialog.
        if (this.dialog.loginListener != null) {
            this.dialog.loginListener.onCancel();
        }
    }
}
