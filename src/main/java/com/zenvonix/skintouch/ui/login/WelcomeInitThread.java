package com.zenvonix.skintouch.ui.login;

import com.zenvonix.skintouch.ui.common.BaseApplication;

/**
 * Loads the last test results off the main thread while the splash shows, so the screens after
 * it find them cached.
 */
class WelcomeInitThread extends Thread {
    final WelcomeActivity activity;

    WelcomeInitThread(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseApplication.getInstance().getLastedData();
    }
}
