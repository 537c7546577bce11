/*
 * Posts each entry of the params map as a form field through OkHttpUtils. It then hands the
 * delivered JSONObject, or an HttpError built from the exception's text, to the listener.
 */
package com.zenvonix.cblib.common.net.http;

import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.net.HttpError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.Call;

/**
 * Posts a form and hands the JSON answer, or the failure, to an HttpResultListener.
 */
public class HttpRequester {

    public static void post(String url, Map<String, String> params, final HttpResultListener<JSONObject> listener) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addParams(param.getKey(), param.getValue());
        }
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                // The listener is called with no null check, so a null listener throws here when
                // the answer arrives.
                listener.onSuccess(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                listener.onFailure(new HttpError(String.valueOf(e)));
            }
        });
    }
}
