/*
 * Swaps the start-side icon of the activity's phone label between two drawables whenever the
 * watched view gains or loses focus, leaving the other three sides empty.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import com.zenvonix.user.R;

class PhoneFocusListener2 implements View.OnFocusChangeListener {
    final UserLoginActivity activity;

    PhoneFocusListener2(UserLoginActivity userLoginActivity) {
        this.activity = userLoginActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.localPhoneText.setCompoundDrawablesRelativeWithIntrinsicBounds(hasFocus ? R.drawable.login_phone : R.drawable.login_phone_, 0, 0, 0);
    }
}
