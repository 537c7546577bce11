package com.zenvonix.detection.data;

import com.zenvonix.rf.nurse.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reports the download's progress to the task's callback as the body is read.
 */
class DownloadInterceptor implements Interceptor {

    final FileDownloadTask task;

    DownloadInterceptor(FileDownloadTask task) {
        this.task = task;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), task.callback)).build();
    }
}
