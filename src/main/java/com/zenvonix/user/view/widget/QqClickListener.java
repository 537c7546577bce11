/*
 * Starts QQ sign-in by passing PlatformType.QQ to the login listener's onPlatformLogin; with no
 * listener set, the tap does nothing.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

import com.tsy.sdk.social.PlatformType;

class QqClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    QqClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.loginListener != null) {
            dialog.loginListener.onPlatformLogin(PlatformType.QQ);
        }
    }
}
