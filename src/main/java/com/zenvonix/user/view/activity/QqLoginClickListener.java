/*
 * Starts QQ login from the main login screen. After an analytics event it shows a toast if QQ is
 * not installed. Otherwise it shows progress and asks the social SDK for QQ OAuth, with the
 * results going to a new PlatformLoginListener.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.R;
import com.tsy.sdk.social.PlatformType;

class QqLoginClickListener implements View.OnClickListener {
    final UserLoginActivity activity;
    QqLoginClickListener(UserLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Analytics.trackEventByRegion(activity.activity,"login_sign_qq_click");
        if(!GeneralUtil.isQqInstalled()) {
            activity.showToast(R.string.login_e_no_install_qq);
        } else {
            activity.showProgress();
            // PlatformLoginListener is a non-static inner class, so it is created through the
            // activity instance.
            activity.socialSdk.doOauthVerify(activity.activity, PlatformType.QQ, activity.new PlatformLoginListener());
        }
    }
}
