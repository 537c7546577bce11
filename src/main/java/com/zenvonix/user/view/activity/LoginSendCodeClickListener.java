/*
 * Handles the send-code button on the main login screen. It checks network, an empty phone number
 * and validity for countryRegion in that order, showing the first failure through showLoginError.
 * Only when all pass does it start the countdown and request a code.
 */
package com.zenvonix.user.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.user.R;

class LoginSendCodeClickListener implements View.OnClickListener {
    final UserLoginActivity activity;
    LoginSendCodeClickListener(UserLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        String phoneNumber = activity.phoneEdit.getText().toString();
        if(!activity.isNetworkAvailable()) {
            AppUtils.showToastByResId(R.string.network_no_available);
        }else if(TextUtils.isEmpty(phoneNumber)) {
            activity.showLoginError(R.string.login_e_pn_null);
        } else if(!activity.isValidPhoneNumber(phoneNumber, activity.countryRegion)) {
            activity.showLoginError(R.string.login_e_pn_err);
        } else {
            activity.getCodeText.setEnabled(false);
            activity.startCountdown();
            activity.sendVCMsg(phoneNumber,activity.countryCode);
            // codeSent is set once the request has been started, regardless of whether sending
            // later succeeds.
            activity.codeSent=true;
        }
    }
}
