/*
 * Finish callback that runs MeSettingActivity's logoutCleanData once logout completes, passing the
 * activity itself as the argument.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.user.callback.FinishCallback;

class MeSettingLogoutCallback implements FinishCallback {

    final MeSettingActivity settingActivity;

    MeSettingLogoutCallback(MeSettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onFinish() {
        settingActivity.logoutCleanData(settingActivity);
    }

}
