// Stand-in for tsy social-sdk (com.tsy.sdk.social.http.SocialHttpClient): WeChat's OAuth calls over OkHttp,
// the JSON answer flattened into a map and delivered on the main thread.
package com.tsy.sdk.social.http;

import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.social.callback.RequestCallback;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class SocialHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final String WX_API = "https://api.weixin.qq.com/sns/";

    private SocialHttpClient() {
    }

    public static void getAccessToken(String appId, String appSecret, String code, RequestCallback callback) {
        get(HttpUrl.get(WX_API + "oauth2/access_token").newBuilder().addQueryParameter("appid", appId)
                .addQueryParameter("secret", appSecret).addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code").build(), callback);
    }

    public static void getUserInfo(String accessToken, String openid, RequestCallback callback) {
        get(HttpUrl.get(WX_API + "userinfo").newBuilder().addQueryParameter("access_token", accessToken)
                .addQueryParameter("openid", openid).build(), callback);
    }

    private static void get(HttpUrl url, final RequestCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onError(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    if (json.has("errcode") && json.optInt("errcode") != 0) throw new IOException(json.optString("errmsg"));
                    final Map<String, String> data = new HashMap<>();
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        data.put(key, json.optString(key));
                    }
                    main.post(() -> callback.onComplete(data));
                } catch (Exception e) {
                    main.post(() -> callback.onError(e.toString()));
                } finally {
                    response.close();
                }
            }
        });
    }
}
