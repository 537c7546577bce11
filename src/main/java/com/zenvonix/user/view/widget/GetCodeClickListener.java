/*
 * Handles the send-code tap. It checks the network, then for an empty number, then the number
 * against the dialog's region. The first failure shows a toast and stops. Otherwise it starts the
 * countdown and asks the listener to send a code.
 */
package com.zenvonix.user.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.user.R;

/**
 * 用户点击发送验证码
 */
class GetCodeClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    GetCodeClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String pn = dialog.phoneInput.getText().toString();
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

        // The button stays disabled until stopCountdown enables it again when the countdown ends.
        dialog.codeButtonView.setEnabled(false);
        dialog.startCountdown();

        if (dialog.loginListener != null) {
            // Sends countryCode, not regionCode, e.g. "86" rather than "CN" by default.
            dialog.loginListener.onSendCode(pn, dialog.countryCode);
        }
    }
}
