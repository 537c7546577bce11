package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.session.SessionManager;

/**
 * Logout confirmation dialog: only the left button acts, right and cancel do nothing.
 */
class MeSettingLogoutListener implements TwoButtonDialog.ButtonCallback {

    final MeSettingActivity settingActivity;

    MeSettingLogoutListener(MeSettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onLeft() {
        // The current user is removed from the store before the session finishes, and
        // loginListener is passed along for the follow-up step.
        LoginUser user = GeneralUtil.toLoginUser(GeneralUtil.getCurrentUser());
        SessionManager.getInstance().deleteUserAndFinish(settingActivity, user, settingActivity.loginListener);
        Analytics.trackEvent(settingActivity.activity, "Settings_logout_yes");
    }

    @Override
    public void onRight() {
    }

    @Override
    public void onCancel() {
        // 触发该事件时，不处理
    }

}
