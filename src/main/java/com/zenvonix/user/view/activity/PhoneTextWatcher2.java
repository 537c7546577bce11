/*
 * Reacts to each edit of the phone number on the login activity. It hides the error text, then
 * enables or disables the get-code action and the login button depending on whether the number is
 * valid for the activity's current region.
 */
package com.zenvonix.user.view.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvonix.user.R;

class PhoneTextWatcher2 implements TextWatcher {
    final UserLoginActivity activity;

    PhoneTextWatcher2(UserLoginActivity userLoginActivity) {
        this.activity = userLoginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to the phone number hides the last error.
        this.activity.errorMsgText.setVisibility(View.GONE);
        if (this.activity.isValidPhoneNumber(s.toString(), this.activity.countryRegion)) {
            // While a code is already sent, the get-code action stays disabled, but its colour
            // still switches to the base colour below.
            if (!this.activity.codeSent) {
                this.activity.getCodeText.setEnabled(true);
            }
            this.activity.getCodeText.setTextColor(ContextCompat.getColor(this.activity, R.color.base_color));
            // Login needs a complete six-digit code as well
            if (6 == this.activity.codeEdit.getText().length()) {
                this.activity.loginButton.setEnabled(true);
                return;
            }
            return;
        }
        // An invalid number disables both login and get-code and greys the get-code text, whatever
        // the code field holds.
        this.activity.loginButton.setEnabled(false);
        this.activity.getCodeText.setEnabled(false);
        this.activity.getCodeText.setTextColor(ContextCompat.getColor(this.activity, R.color.text_color));
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
