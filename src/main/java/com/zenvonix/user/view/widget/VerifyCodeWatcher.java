/*
 * Keeps the login button in step with the code field: after hiding the error text, it enables
 * login only when the code is exactly six characters and the phone number is valid for the
 * dialog's region.
 */
package com.zenvonix.user.view.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VerifyCodeWatcher implements TextWatcher {

    final LoginDialog dialog;

    VerifyCodeWatcher(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.errorView.setVisibility(View.GONE);
        if (s.length() == LoginDialog.VERIFY_CODE_MAX_LENGTH && dialog.isValidPhone(dialog.phoneInput.getText().toString(), dialog.regionCode)) {
            dialog.loginButton.setEnabled(true);
            return;
        }
        // Any other length, e.g. 5 or 7, or an invalid number disables it.
        dialog.loginButton.setEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
