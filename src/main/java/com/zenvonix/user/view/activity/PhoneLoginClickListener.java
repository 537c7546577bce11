/*
 * Validates the phone login form and starts login only when every check passes.
 */
package com.zenvonix.user.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.user.R;

class PhoneLoginClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    PhoneLoginClickListener(UserLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEventByRegion(activity.activity, "login_sign_telephone_click");
        String pn = activity.phoneEdit.getText().toString();
        String vc = activity.codeEdit.getText().toString();
        // The checks run in this order, and only the first failure is shown: network, empty
        // number, number not valid for the selected region, empty code. The click is tracked
        // before any check runs.
        if (!activity.isNetworkAvailable()) {
            AppUtils.showToastByResId(R.string.network_no_available);
        } else if (TextUtils.isEmpty(pn)) {
            activity.showLoginError(R.string.login_e_pn_null);
        } else if (!activity.isValidPhoneNumber(pn, activity.countryRegion)) {
            activity.showLoginError(R.string.login_e_pn_err);
        } else if (TextUtils.isEmpty(vc)) {
            activity.showLoginError(R.string.login_e_vc);
        } else {
            // This line is reached only with a non-empty, valid number and a non-empty code.
            activity.login(pn, vc);
        }
    }
}
