/*
 * Swaps the start-side icon of the code hint view on the bind-phone screen. It shows
 * login_verify_code while the code field is focused and login_verify_code_ otherwise, and leaves
 * the other three sides empty.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import com.zenvonix.user.R;

class VerifyCodeFocusListener implements View.OnFocusChangeListener {
    final LoginBindPnActivity activity;
    VerifyCodeFocusListener(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.codeHintView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasFocus ? R.drawable.login_verify_code :
                        R.drawable.login_verify_code_, 0, 0, 0);
    }
}
