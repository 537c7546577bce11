/*
 * Swaps the start-side icon of the activity's code hint between the focused and unfocused
 * drawables when the watched view gains or loses focus, leaving the other three sides empty.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import com.zenvonix.user.R;

class VerifyCodeFocusListener2 implements View.OnFocusChangeListener {
    final UserLoginActivity activity;

    VerifyCodeFocusListener2(UserLoginActivity userLoginActivity) {
        this.activity = userLoginActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.codeHintText.setCompoundDrawablesRelativeWithIntrinsicBounds(hasFocus ? R.drawable.login_verify_code : R.drawable.login_verify_code_, 0, 0, 0);
    }
}
