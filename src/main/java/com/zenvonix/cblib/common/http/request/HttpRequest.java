/*
 * GET and POST requests are sent through xUtils, and every outcome goes to an HttpRequestListener
 * through one adapter built by wrap. get sends the address as given. post first copies each map
 * entry into a body parameter. The adapter parses successful bodies as JSON objects and logs those
 * it cannot parse. It reports HTTP errors with the error body xUtils returns and other failures
 * with the exception message, so each request ends in exactly one listener call unless it is
 * cancelled.
 */
package com.zenvonix.cblib.common.http.request;

import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * JSON requests of the older screens, through xUtils. A 200 answer whose body is a JSON object
 * goes to getHttpResponse with the parsed object and the raw body; anything else goes to
 * getHttpError with the status (-1 when no answer came) and a message.
 */
public class HttpRequest {

    public interface HttpRequestListener {
        void getHttpResponse(JSONObject json, String content);

        void getHttpError(int code, String message);
    }

    public static void get(String url, HttpRequestListener listener) {
        x.http().get(new RequestParams(url), wrap(listener));
    }

    public static void post(String url, Map<String, String> params, HttpRequestListener listener) {
        RequestParams requestParams = new RequestParams(url);
        // A null map sends the POST with no body parameters at all.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                requestParams.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        x.http().post(requestParams, wrap(listener));
    }

    private static Callback.CommonCallback<String> wrap(final HttpRequestListener listener) {
        return new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    listener.getHttpResponse(new JSONObject(result), result);
                } catch (JSONException e) {
                    Logger.error("HttpRequest", "not json: " + result);
                    // An unparseable 200 body arrives as an error whose code is 200 and whose
                    // message is the raw body, so callers must not treat code 200 in getHttpError
                    // as success.
                    listener.getHttpError(200, result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (ex instanceof HttpException) {
                    // getResult is passed as it is, with no fallback to the exception message, so
                    // the message can be null when the error carried no body.
                    listener.getHttpError(((HttpException) ex).getCode(), ((HttpException) ex).getResult());
                } else {
                    // String.valueOf turns a null exception message into the text "null" rather
                    // than passing null on.
                    listener.getHttpError(-1, String.valueOf(ex.getMessage()));
                }
            }

            // A cancelled request reaches neither listener method.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        };
    }
}
