/*
 * Swaps the icon on the country code label: login_phone while the number field has focus and
 * login_phone_ otherwise, drawn at the start edge.
 */
package com.zenvonix.user.view.widget;

import android.view.View;

import com.zenvonix.user.R;

class PhoneFocusListener implements View.OnFocusChangeListener {

    final LoginDialog dialog;

    PhoneFocusListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        dialog.countryCodeView.setCompoundDrawablesRelativeWithIntrinsicBounds(hasFocus ? R.drawable.login_phone : R.drawable.login_phone_, 0, 0, 0);
    }
}
