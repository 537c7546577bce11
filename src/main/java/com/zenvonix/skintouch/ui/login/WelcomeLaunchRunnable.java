package com.zenvonix.skintouch.ui.login;

import android.content.Intent;

import com.zenvonix.skintouch.ui.common.BaseApplication;

/**
 * End of the splash: a stored user goes to the main screen, anyone else to the phone login.
 */
class WelcomeLaunchRunnable implements Runnable {
    final WelcomeActivity activity;

    WelcomeLaunchRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        if (BaseApplication.getInstance().findUser() != null) {
            activity.openMainActivity();
        } else {
            activity.startActivity(new Intent(activity, PhoneNumLoginActivity.class));
            activity.finish();
        }
    }
}
