/*
 * Forwards taps on the country code label to the login listener's onCountryClick, and does nothing
 * when no listener is set.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

class DefaultUserClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    DefaultUserClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.loginListener != null) {
            dialog.loginListener.onCountryClick();
        }
    }
}
