/*
 * Swaps the start-side icon of the phone label on the bind-phone screen. It shows login_phone
 * while the field is focused and login_phone_ otherwise, and leaves the other three sides empty.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import com.zenvonix.user.R;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final LoginBindPnActivity activity;
    PhoneFocusListener(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        activity.localPhoneView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasFocus ? R.drawable.login_phone : R.drawable.login_phone_,
                0, 0, 0);
    }
}
