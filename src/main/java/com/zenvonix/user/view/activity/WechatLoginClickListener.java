/*
 * Starts WeChat sign-in. It tracks the click and stops with a toast if the app is not installed.
 * Otherwise it shows progress and starts OAuth through socialSdk with a new PlatformLoginListener
 * of the activity.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.R;
import com.tsy.sdk.social.PlatformType;

class WechatLoginClickListener implements View.OnClickListener {
    final UserLoginActivity activity;

    WechatLoginClickListener(UserLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEventByRegion(activity.activity, "login_sign_wechat_click");
        // The install check runs before showProgress, so a missing app never leaves a progress
        // indicator on screen.
        if (!GeneralUtil.isWeChatInstalled()) {
            activity.showToast(R.string.login_e_no_install_wechat);
            return;
        }
        activity.showProgress();
        activity.socialSdk.doOauthVerify(activity.activity, PlatformType.WEI_XIN, activity.new PlatformLoginListener());
    }
}
