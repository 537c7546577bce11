package com.zenvonix.user;

import com.zenvonix.AppTestSupport;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.callback.LoginCallback;

import org.junit.Before;

/** Starts the API stand-in as the app's start does and reads what a user would see. */
public abstract class UserTestSupport extends AppTestSupport {

    @Before
    public void openUserStore() {
        new LoginUserStore(app); // the store opens this test's database
    }

    /** The login callback a screen of the app hands to SessionManager. */
    protected static class RecordingLoginCallback implements LoginCallback {
        public LoginUser user;
        public boolean started;
        public boolean cancelled;

        @Override public void onStart() { started = true; }
        @Override public void onLoginSuccess(LoginUser loginUser) { user = loginUser; }
        @Override public void onCancel() { cancelled = true; }
    }
}
