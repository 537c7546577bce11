/*
 * Sends form requests through OkHttpUtils, adding every map entry as a query parameter for fetch
 * or as a form field for submit. Both share JsonResult, which passes the delivered JSONObject, or
 * an HttpError built from the exception's text, to the HttpCallback.
 */
package com.zenvonix.cblib.common.net.request;

import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.callback.HttpCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.Call;

/**
 * Form requests whose JSON answer goes to an HttpCallback: fetch sends the parameters as a GET
 * query, submit as a POST form.
 */
public class HttpRequests {

    public static void fetch(String url, Map<String, String> params, HttpCallback<JSONObject> callback) {
        GetBuilder builder = OkHttpUtils.get().url(url);
        // The params map must not be null; an empty map sends the URL without parameters.
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addParams(param.getKey(), param.getValue());
        }
        builder.build().execute(new JsonResult(callback));
    }

    public static void submit(String url, Map<String, String> params, HttpCallback<JSONObject> callback) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addParams(param.getKey(), param.getValue());
        }
        builder.build().execute(new JsonResult(callback));
    }

    /**
     * Unlike HttpClient's JsonCallback, this one does not check the callback for null, so every
     * caller must pass one.
     */
    static class JsonResult extends JsonObjectCallback {
        final HttpCallback<JSONObject> callback;

        JsonResult(HttpCallback<JSONObject> callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JSONObject response, int id) {
            callback.onSuccess(response);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            // String.valueOf turns the exception into its toString text, or into "null" if none is
            // given.
            callback.onFailure(new HttpError(String.valueOf(e)));
        }
    }
}
