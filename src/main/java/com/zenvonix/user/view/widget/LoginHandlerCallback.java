/*
 * Handler callback for the login dialog that claims no message; returning false lets the Handler's
 * own handleMessage run, and posted runnables such as the countdown never reach it.
 */
package com.zenvonix.user.view.widget;

import android.os.Handler;
import android.os.Message;

class LoginHandlerCallback implements Handler.Callback {

    final LoginDialog dialog;

    LoginHandlerCallback(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
