/*
 * Closes the login dialog from its close icon and then reports onCancel to the listener, if one is
 * set.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

class LoginCloseClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    LoginCloseClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing also runs LoginDismissListener when setLoginListener was called, and that
        // listener calls onCancel as well.
        dialog.dismiss();
        if (dialog.loginListener != null) {
            dialog.loginListener.onCancel();
        }
    }
}
