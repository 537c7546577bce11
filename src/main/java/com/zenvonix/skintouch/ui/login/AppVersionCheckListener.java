/*
 * Compares the body's versionCode in the version-check response with the installed package's
 * versionCode. It stores the outcome, with the body's content and url, as a VersionUpdateInfo in
 * AppDataManager. A response without a body object stores nothing, and a failed request only logs
 * its code.
 */
package com.zenvonix.skintouch.ui.login;

import com.zenvonix.cblib.common.data.AppDataManager;
import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.model.VersionUpdateInfo;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONObject;

/**
 * The server's latest app version: when its versionCode is above this build's, the main screen
 * offers the upgrade with its content and download address.
 */
class AppVersionCheckListener implements HttpRequest.HttpRequestListener {
    final WelcomeActivity activity;

    AppVersionCheckListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getHttpResponse(JSONObject json, String content) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            return;
        }
        int current;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // If the package lookup fails, the current version counts as 0, so any positive server
            // versionCode counts as newer.
            current = 0;
        }
        // A missing versionCode reads as 0 through optInt and is therefore never newer.
        boolean newer = body.optInt("versionCode") > current;
        AppDataManager.getInstance().setVersionInfo(new VersionUpdateInfo(newer, false,
                body.optString("content"), body.optString("url")));
    }

    @Override
    public void getHttpError(int code, String message) {
        Logger.error(activity.TAG, "version check failed: " + code);
    }
}
