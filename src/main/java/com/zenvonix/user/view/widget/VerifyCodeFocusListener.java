/*
 * Swaps the icon beside the code prompt: login_verify_code while the code field has focus and
 * login_verify_code_ otherwise, drawn at the start edge of verifyCodeView.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

import com.zenvonix.user.R;

class VerifyCodeFocusListener implements View.OnFocusChangeListener {

    final LoginDialog dialog;

    VerifyCodeFocusListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        dialog.verifyCodeView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasFocus ? R.drawable.login_verify_code : R.drawable.login_verify_code_, 0, 0, 0);
    }
}
