/*
 * Handles the HTTP reply to the access-token request. On success it passes the access_token and
 * openid from the JSON straight to the activity's profile fetch, which is the next step of the
 * WeChat sign-in. On failure it only logs the code and message under the activity's log tag.
 */
package com.zenvonix.skintouch.wxapi;

import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONObject;

/**
 * WeChat's access token for the authorisation code: the profile is asked for next.
 */
class AccessTokenCallback implements HttpRequest.HttpRequestListener {
    final WXEntryActivity activity;

    AccessTokenCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getHttpResponse(JSONObject json, String content) {
        activity.fetchUserInfo(json.optString("access_token"), json.optString("openid"));
    }

    @Override
    public void getHttpError(int code, String message) {
        Logger.error(activity.logTag, "access token failed: " + code + " " + message);
    }
}
