package com.zenvonix.skintouch.app;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Tells the server which app sends each request: the platform and the app's version go in the
 * request headers.
 */
class RequestInterceptor implements Interceptor {

    final App app;

    RequestInterceptor(App app) {
        this.app = app;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("osType", "Android")
                .header("appVersion", String.valueOf(app.getVersion()))
                .build();
        return chain.proceed(request);
    }
}
