/*
 * Checks the phone number again on each edit. It hides the error text, enables and recolours the
 * send-code button when the number is valid for the dialog's region, and enables login once a
 * six-character code is also present.
 */
package com.zenvonix.user.view.widget;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvonix.user.R;

class PhoneTextWatcher implements TextWatcher {

    final LoginDialog dialog;

    PhoneTextWatcher(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        dialog.errorView.setVisibility(View.GONE);
        if (dialog.isValidPhone(s.toString(), dialog.regionCode)) {
            dialog.codeButtonView.setEnabled(true);
            dialog.codeButtonView.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.base_color));
            // A valid number plus a code of exactly 6 characters enables login; the else branch
            // leaves loginButton as it was.
            if (LoginDialog.VERIFY_CODE_MAX_LENGTH == dialog.codeInput.getText().length()) {
                dialog.loginButton.setEnabled(true);
            }
        } else {
            // Greyed with text_color, the same disabled look that bindViews sets.
            dialog.codeButtonView.setEnabled(false);
            dialog.codeButtonView.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.text_color));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
