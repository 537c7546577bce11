package com.zenvonix.cblib.common.api;

import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.utils.ApiUrls;

/**
 * The user's account on the server as the older main screen reads it.
 */
public final class UserApi {

    private UserApi() {
    }

    /** Asks for the profile of a user: api/user/info?userId=. */
    public static void requestUserInfo(long userId, HttpRequest.HttpRequestListener listener) {
        HttpRequest.get(ApiUrls.baseUrl + "api/user/info?userId=" + userId, listener);
    }
}
