/*
 * Tracks the privacy link click and opens LoginPrivilegeActivity, which shows a bundled HTML page.
 */
package com.zenvonix.user.view.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;

class PrivacyClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    PrivacyClickListener(UserLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEventByRegion(activity.activity, "login_sign_UserPrivacy_click");
        Intent intent = new Intent(activity.activity, LoginPrivilegeActivity.class);
        activity.startActivity(intent);
    }
}
