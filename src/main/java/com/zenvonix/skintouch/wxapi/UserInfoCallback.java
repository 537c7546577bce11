/*
 * Handles the profile reply that follows the access token. The activity parses the raw JSON into a
 * UserInfo, and the result goes to the activity's sign-in under the WeChat platform code.
 * Unparseable JSON and HTTP errors are only logged, so in those cases loginWithUserInfo is never
 * reached.
 */
package com.zenvonix.skintouch.wxapi;

import com.mo.share.sdk.model.UserInfo;
import com.zenvonix.cblib.common.http.HttpClient;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The WeChat profile: the app signs in with it.
 */
class UserInfoCallback extends HttpClient.SimpleRequestListener {
    /** The platform code a WeChat profile is signed in under. */
    static final int SHARE_TYPE_WECHAT = 1;

    final WXEntryActivity activity;

    UserInfoCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(String json) {
        try {
            UserInfo userInfo = activity.parseUserInfo(new JSONObject(json));
            activity.loginWithUserInfo(SHARE_TYPE_WECHAT, userInfo);
        } catch (JSONException e) {
            Logger.error(activity.logTag, "user info: " + e);
        }
    }

    @Override
    public void onResponse(int code, String msg) {
        Logger.error(activity.logTag, "user info failed: " + code + " " + msg);
    }
}
