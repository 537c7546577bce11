/*
 * Passes each event from the login dialog to the UserLoginDialogActivity it was built with,
 * reading that activity's fields directly. Platform login starts an OAuth check through the
 * activity's social SDK. Code and login requests go to the activity's own methods.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;

import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.session.SessionManager;
import com.zenvonix.user.view.widget.LoginDialog;
import com.tsy.sdk.social.PlatformType;

class LoginDialogListener implements LoginDialog.LoginListener {
    final UserLoginDialogActivity activity;

    LoginDialogListener(UserLoginDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformLogin(PlatformType platType) {
        // A new PlatformLoginListener is made for each tap as an inner instance of the activity,
        // so the OAuth result comes back to that activity.
        activity.socialSdk.doOauthVerify(activity.activity, platType, activity.new PlatformLoginListener());
    }

    @Override
    public void onSendCode(String areaCode, String phoneNumber) {
        activity.sendVCMsg(areaCode, phoneNumber);
    }

    @Override
    public void onCancel() {
        // The session-wide callback may be unset, so it is told of the cancel only when present,
        // and the dialog closes either way.
        LoginCallback listener = SessionManager.getInstance().getLoginCallback();
        if (listener != null) {
            listener.onCancel();
        }
        activity.closeDialog();
    }

    @Override
    public void onCountryClick() {
        Intent intent = new Intent(activity.activity, LoginCountryActivity.class);
        // The chosen country comes back through the activity's result handling, matched by
        // countryRequestCode.
        activity.activity.startActivityForResult(intent, activity.countryRequestCode);
    }

    @Override
    public void onLogin(String areaCode, String phoneNumber) {
        activity.login(areaCode, phoneNumber);
    }
}
