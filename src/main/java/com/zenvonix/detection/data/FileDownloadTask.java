/*
 * Downloads one file on whatever thread runs it, streaming the response body into the path from
 * FileUtils.getVerDir() and reporting through a ProgressResultCallback. TrackDataSync.downloadFile
 * starts it on a new thread, and the client carries a DownloadInterceptor, built with this task,
 * as a network interceptor. On success onSuccess receives the written File; a non-successful reply
 * or any IOException goes to onException. The callback is called with no null check.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.mirror.util.FileUtils;
import com.zenvonix.detection.constant.SkinQualityUrls;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class FileDownloadTask implements Runnable {

    final TrackDataSync owner;
    final ApiCallbacks.ProgressResultCallback callback;

    FileDownloadTask(TrackDataSync api, ApiCallbacks.ProgressResultCallback cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void run() {
        Request request = new Request.Builder()
                .url(SkinQualityUrls.getDownloadFileUrl())
                .build();

        // A fresh client is built on each run, so the interceptor applies only to this download.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new DownloadInterceptor(this))
                .build();

        try {
            File verDir = new File(FileUtils.getVerDir());
            // Resources open in order, so the output file is opened before the request runs and an
            // unopenable path fails with no network call; try-with-resources closes both even when
            // reading fails.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(verDir));
                 Response response = client.newCall(request).execute()) {
                if (response != null && response.isSuccessful()) {
                    InputStream is = response.body().byteStream();
                    // Copies in 2048-byte chunks until read returns -1; for example, a 5000-byte
                    // body takes reads of 2048, 2048 and 904 bytes.
                    byte[] buff = new byte[2048];
                    int len;
                    while ((len = is.read(buff)) != -1) {
                        bos.write(buff, 0, len);
                    }
                    // Flushing before onSuccess puts the buffered tail into the file before the
                    // callback sees it.
                    bos.flush();

                    callback.onSuccess(verDir);
                } else {
                    IOException ex = new IOException("Unexpected code " + response);
                    callback.onException(ex);
                }
            }
        } catch (IOException e) {
            // Failures while opening, reading or closing the streams all land here.
            e.printStackTrace();
            callback.onException(e);
        }
    }
}
