/*
 * Saves the raw configuration JSON from a successful request in the app preferences under
 * key_app_config. apply writes it asynchronously. onResponse only logs the code it receives as a
 * load failure.
 */
package com.zenvonix.skintouch.ui.login;

import com.zenvonix.cblib.common.http.HttpClient;
import com.zenvonix.cblib.common.utils.AppPrefsUtil;
import com.zenvonix.cblib.common.utils.Logger;

/**
 * The app's configuration from the server, kept in the preferences under key_app_config.
 */
class ConfigLoadListener extends HttpClient.SimpleRequestListener {
    final WelcomeActivity activity;

    ConfigLoadListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String json) {
        AppPrefsUtil.getPreferences().edit().putString("key_app_config", json).apply();
    }

    @Override
    public void onResponse(int code, String msg) {
        Logger.error(activity.TAG, "config load failed: " + code);
    }
}
