package com.zenvonix.cblib.common.http;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Plain text requests of the older login and welcome screens, through xUtils. A 200 answer goes
 * to onSuccess, which hands it to onResponse unless overridden; any other status or a failure
 * goes to onResponse with its code.
 */
public class HttpClient {

    public abstract static class SimpleRequestListener {
        public abstract void onResponse(int code, String msg);

        protected void onSuccess(String json) {
            onResponse(200, json);
        }
    }

    public static void get(String url, SimpleRequestListener listener) {
        x.http().get(new RequestParams(url), wrap(listener));
    }

    public static void post(RequestParams params, SimpleRequestListener listener) {
        x.http().post(params, wrap(listener));
    }

    private static XutilsCallback wrap(final SimpleRequestListener listener) {
        return new XutilsCallback() {
            @Override
            void onResult(int code, String body) {
                if (code == 200) {
                    listener.onSuccess(body);
                } else {
                    listener.onResponse(code, body);
                }
            }
        };
    }
}
