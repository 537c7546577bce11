/*
 * Handles the submit button on the bind-phone screen. It checks, in order, network, an empty phone
 * number, phone validity for regionCode and an empty code. The first failure shows its message and
 * stops; otherwise login is called with the phone number and the code.
 */
package com.zenvonix.user.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.user.R;

class BindSubmitClickListener implements View.OnClickListener {
    final LoginBindPnActivity activity;
    BindSubmitClickListener(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String phoneNumber = activity.phoneEdit.getText().toString();
        String verifyCode = activity.codeEdit.getText().toString();
        if(!activity.isNetworkAvailable()) {
            AppUtils.showToastByResId(R.string.network_no_available);
        } else if(TextUtils.isEmpty(phoneNumber)) {
            activity.showErrorMessage(R.string.login_e_pn_null);
        } else if(!activity.isValidPhone(phoneNumber, activity.regionCode)) {
            activity.showErrorMessage(R.string.login_e_pn_err);
        } else if(TextUtils.isEmpty(verifyCode)) {
            // Only emptiness of the code is checked here, not its length, while CodeTextWatcher
            // enables the button at exactly six characters.
            activity.showErrorMessage(R.string.login_e_vc);
        } else {
            activity.login(phoneNumber, verifyCode);
        }
    }
}
