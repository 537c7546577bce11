/*
 * Builds a form from the social profile held since construction and posts it to the third-party
 * login endpoint under ApiUrls.baseUrl. A response with status true and a user object is mapped
 * field by field into a User and passed to onLoginSuccess. Any other response passes its msg to
 * onLoginFailed. A transport error passes its own message to onLoginFailed.
 */
package com.zenvonix.skintouch.ui.login;

import com.mo.share.sdk.model.UserInfo;
import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.ApiUrls;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Signs in with a social account's profile: posts it to api/user/login/thirdParty and hands the
 * user the server answers with, or its message, to the listener.
 */
public class LoginRequest {

    public interface LoginListener {
        void onLoginSuccess(User user);

        void onLoginFailed(String message);
    }

    private final UserInfo userInfo;
    private final LoginListener listener;

    public LoginRequest(UserInfo userInfo, LoginListener listener) {
        this.userInfo = userInfo;
        this.listener = listener;
    }

    /** shareType names the platform the profile comes from. */
    public void login(int shareType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(shareType));
        // The profile's source field is what goes out as openId, while name, iconurl and sex fill
        // the nickname, avatar and gender.
        params.put("openId", userInfo.source);
        params.put("nickName", userInfo.name);
        params.put("avatarUrl", userInfo.iconurl);
        params.put("gender", String.valueOf(userInfo.sex));
        HttpRequest.post(ApiUrls.baseUrl + "api/user/login/thirdParty", params, new HttpRequest.HttpRequestListener() {
            @Override
            public void getHttpResponse(JSONObject json, String content) {
                JSONObject jsonUser = json.optJSONObject("user");
                // Both the status flag and the user object are required. A true status without a
                // user object is handled as a failure.
                if (json.optBoolean("status") && jsonUser != null) {
                    User user = new User();
                    // Missing numeric fields such as id, age and gender come out as 0 through
                    // optInt.
                    user.setUserID(jsonUser.optInt("id"));
                    user.setName(jsonUser.optString("name"));
                    user.setAvatarUrl(jsonUser.optString("avatarUrl"));
                    user.setSkin(jsonUser.optString("skinQuality"));
                    user.setAge(jsonUser.optInt("age"));
                    user.setGender(jsonUser.optInt("gender"));
                    listener.onLoginSuccess(user);
                } else {
                    listener.onLoginFailed(json.optString("msg"));
                }
            }

            @Override
            public void getHttpError(int code, String message) {
                // The listener gets the transport's message here, not a server msg, so it cannot
                // tell the two failure kinds apart by argument alone.
                listener.onLoginFailed(message);
            }
        });
    }
}
