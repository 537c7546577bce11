/*
 * Watches the phone field on the bind-phone screen and hides the error view on each change. It
 * switches the get-code and login buttons according to whether the text is a valid number for
 * regionCode.
 */
package com.zenvonix.user.view.activity;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvonix.user.R;

class PhoneTextWatcher implements TextWatcher {
    final LoginBindPnActivity activity;

    PhoneTextWatcher(LoginBindPnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.errorView.setVisibility(View.GONE);
        // 有效手机号满足基本条件时才可以提交
        if (activity.isValidPhone(s.toString(), activity.regionCode)) {
            // While counting is true, the get-code view stays disabled even for a valid number, so
            // no second request can start during a countdown; its color still changes to
            // base_color.
            if (!activity.counting) {
                activity.getCodeView.setEnabled(true);
            }
            activity.getCodeView.setTextColor(ContextCompat.getColor(activity.activity, R.color.base_color));
            // Login is enabled only when the code field already holds exactly 6 characters, which
            // matches CodeTextWatcher; otherwise its state is left unchanged.
            if (6 == activity.codeEdit.getText().length() ) {
                activity.loginButton.setEnabled(true);
            }
        } else {
            // An invalid number disables both buttons and sets the get-code color to text_color,
            // even during a countdown.
            activity.loginButton.setEnabled(false);
            activity.getCodeView.setEnabled(false);
            activity.getCodeView.setTextColor(ContextCompat.getColor(activity.activity, R.color.text_color));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
