package com.zenvonix.user.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Recomputes whether login is allowed each time the verification code changes.
 */
class VerifyCodeTextWatcher implements TextWatcher {
    final UserLoginActivity activity;

    VerifyCodeTextWatcher(UserLoginActivity userLoginActivity) {
        this.activity = userLoginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Editing the code hides the last error.
        this.activity.errorMsgText.setVisibility(View.GONE);
        // Login is possible only with a six-digit code and a valid phone number
        if (s.length() != 6 || !this.activity.isValidPhoneNumber(this.activity.phoneEdit.getText().toString(), this.activity.countryRegion)) {
            this.activity.loginButton.setEnabled(false);
        } else {
            this.activity.loginButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
