/*
 * Watches the verification-code field on the bind-phone screen and hides the error view on every
 * change. The login button is enabled only when the code has exactly 6 characters and the phone
 * field holds a valid number for regionCode.
 */
package com.zenvonix.user.view.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CodeTextWatcher implements TextWatcher {
    final LoginBindPnActivity activity;

    CodeTextWatcher(LoginBindPnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.errorView.setVisibility(View.GONE);
        // Example: 5 or 7 characters disable the button, and so do 6 characters with an invalid
        // phone number.
        if (s.length() == 6 &&
                activity.isValidPhone(activity.phoneEdit.getText().toString(), activity.regionCode)) {
            activity.loginButton.setEnabled(true);
        } else {
            activity.loginButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}
}
