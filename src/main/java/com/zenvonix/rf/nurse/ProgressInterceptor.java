package com.zenvonix.rf.nurse;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Wraps the media download's response body so that each read reports progress to the task's
 * listener.
 */
class ProgressInterceptor implements Interceptor {
    final MediaDownloadTask task;

    ProgressInterceptor(MediaDownloadTask task) {
        this.task = task;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), task.listener)).build();
    }
}
