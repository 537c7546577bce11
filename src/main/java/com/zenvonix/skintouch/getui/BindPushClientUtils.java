/*
 * Sends the push client id and the current user id to the server's push-bind URL so the two get
 * linked, and hands the response to GetuiBindCallback.
 */
package com.zenvonix.skintouch.getui;

import android.text.TextUtils;

import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * 绑定个推clientId与userId
 */
public class BindPushClientUtils {

    public static void bindPushClientId(String userId, String clientId){
        // TextUtils.isEmpty is true for both null and empty strings, so if either id is missing no
        // request is sent and only an error is logged.
        if(!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(clientId)) {
            PostFormBuilder requestBuilder = OkHttpUtils.post().url(ApiUrls.getPushBindUrl());
            requestBuilder.addParams("clientId", clientId);
            requestBuilder.addParams("osType", "Android");
            requestBuilder.addParams("userId", userId);
            requestBuilder.build().execute(new GetuiBindCallback());
        }
        else{
            Logger.error("GetuiSdkHttpUtils", "bindPushClientId task cancel, invalid parameter");
        }
    }

}
