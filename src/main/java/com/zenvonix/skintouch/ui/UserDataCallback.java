package com.zenvonix.skintouch.ui;

import com.zenvonix.cblib.common.data.AppDataManager;
import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONObject;

/**
 * The user's profile from the server: its id, name and avatar become the main screen's user info.
 * An error leaves the id at -1, so the next start asks again.
 */
class UserDataCallback implements HttpRequest.HttpRequestListener {
    final Main2Activity activity;

    UserDataCallback(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getHttpResponse(JSONObject json, String content) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        AppDataManager.UserInfo info = AppDataManager.getInstance().getUserInfo();
        if (body.has("id")) {
            info.id = body.optLong("id", -1);
            info.name = body.optString("name");
            info.avatarUrl = body.optString("avatarUrl");
        }
    }

    @Override
    public void getHttpError(int code, String message) {
        Logger.error(activity.TAG, "user info failed: " + code + " " + message);
    }
}
