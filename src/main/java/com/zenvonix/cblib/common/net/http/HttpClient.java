/*
 * Sends form requests through OkHttpUtils. get adds each map entry as a query parameter and post
 * adds it as a form field. The JSONObject that JsonObjectCallback delivers, or an HttpError made
 * from the exception's text, reaches the caller's HttpCallback through JsonCallback.
 */
package com.zenvonix.cblib.common.net.http;

import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.net.HttpError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Form GET and POST requests whose JSON answer goes to an HttpCallback.
 */
public class HttpClient {

    public static void get(String url, Map<String, String> params, HttpCallback<JSONObject> callback) {
        GetBuilder builder = OkHttpUtils.get().url(url);
        // The params map must not be null, because iterating it would throw; an empty map sends
        // the URL with no added parameters.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addParams(param.getKey(), param.getValue());
        }
        builder.build().execute(new JsonCallback(callback));
    }

    public static void post(String url, Map<String, String> params, HttpCallback<JSONObject> callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addParams(param.getKey(), param.getValue());
        }
        builder.build().execute(new JsonCallback(callback));
    }

    static final class JsonCallback extends JsonObjectCallback {
        private final HttpCallback<JSONObject> callback;

        JsonCallback(HttpCallback<JSONObject> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JSONObject response, int id) {
            // A null callback is allowed here, and the answer is then dropped.
            if (callback != null) {
                callback.onSuccess(response);
            }
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            if (callback != null) {
                // String.valueOf gives the exception's toString text, or "null" when no exception
                // is passed.
                callback.onFailure(new HttpError(String.valueOf(e)));
            }
        }
    }
}
