/*
 * Click handler that does nothing; the login dialog sets it on the privacy text view, where it
 * ignores taps.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    EmptyClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

    }
}
