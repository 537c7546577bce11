/*
 * Handles the send-code button on the bind-phone screen. It checks network, then an empty phone
 * number, then validity for regionCode, and shows the first failing message. Only when all checks
 * pass does it start the countdown and request an SMS code.
 */
package com.zenvonix.user.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.user.R;

class BindSendCodeClickListener implements View.OnClickListener {
    final LoginBindPnActivity activity;
    BindSendCodeClickListener(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String phoneNumber = activity.phoneEdit.getText().toString();
        if(!activity.isNetworkAvailable()) {
            AppUtils.showToastByResId(R.string.network_no_available);
        }else if(TextUtils.isEmpty(phoneNumber)) {
            activity.showErrorMessage(R.string.login_e_pn_null);
        } else if(!activity.isValidPhone(phoneNumber, activity.regionCode)) {
            activity.showErrorMessage(R.string.login_e_pn_err);
        } else {
            // The button is disabled before the request starts. counting is set afterwards, so
            // PhoneTextWatcher keeps the button disabled while the countdown runs.
            activity.getCodeView.setEnabled(false);
            activity.startCountdown();
            activity.sendVCMsg(phoneNumber,activity.countryCode);
            activity.counting=true;


        }
    }
}
