package com.zenvonix.skintouch;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.callback.LoginCallback;

/**
 * Routes login results for the welcome screen to the home screen or out.
 */
class WelcomeLoginListener implements LoginCallback {

    final WelcomeActivity activity;

    WelcomeLoginListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Goes home when the user leaves the login screen without logging in (its skip link).
     */
    @Override
    public void onStart() {
        activity.goToHome();
    }

    @Override
    public void onLoginSuccess(LoginUser loginUser) {
        // Push setup runs before navigating home on a successful login.
        activity.initPush();
        activity.goToHome();
    }

    @Override
    public void onCancel() {
        // A cancelled login closes the welcome screen.
        activity.finish();
    }

}
