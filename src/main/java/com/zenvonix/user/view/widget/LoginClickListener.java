/*
 * Handles the login tap by checking, in order, the network, an empty number, a number invalid for
 * the dialog's region and an empty code. The first failure shows a toast and stops; otherwise the
 * number and code go to onLogin.
 */
package com.zenvonix.user.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.user.R;

/**
 * 用户点击登录
 */
class LoginClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    LoginClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String pn = dialog.phoneInput.getText().toString();
        String code = dialog.codeInput.getText().toString();
        if (!WifiController.getInstance().isNetworkConnected()) {
            AppUtils.showToastByResId(R.string.network_no_available);
            return;
        }

        if (TextUtils.isEmpty(pn)) {
            dialog.showToast(R.string.login_e_pn_null);
            return;
        }

        if (!dialog.isValidPhone(pn, dialog.regionCode)) {
            dialog.showToast(R.string.login_e_pn_err);
            return;
        }

        // Only emptiness is checked here; the six-character length is enforced by
        // VerifyCodeWatcher, which enables the login button.
        if (TextUtils.isEmpty(code)) {
            dialog.showToast(R.string.login_e_vc);
            return;
        }

        if (dialog.loginListener != null) {
            // When no listener is set, a tap that passes every check does nothing.
            dialog.loginListener.onLogin(pn, code);
        }
    }
}
