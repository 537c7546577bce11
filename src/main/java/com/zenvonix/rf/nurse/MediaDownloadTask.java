/*
 * Downloads a zip archive from the configured URL, writes it to download.zip in the download
 * directory, unzips it into targetDir and deletes the archive. run installs a new
 * progress-reporting client on the repository and executes the call synchronously on whatever
 * thread runs it. It then reports success, a non-success response or an IOException to the
 * listener.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.cblib.callback.ApiCallbacks.ProgressResultCallback;
import com.zenvonix.cblib.common.utils.FileUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.rf.config.RfUrlConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class MediaDownloadTask implements Runnable{
    final ProgressResultCallback listener;
    final String targetDir;
    final NursePlanApi repository;
    MediaDownloadTask(NursePlanApi nursePlanApi, ProgressResultCallback progressCallback,String dir){
        this.repository = nursePlanApi;
        this.listener = progressCallback;
        this.targetDir = dir;
    }

    @Override
    public void run() {
        Request request = new Request.Builder().url(RfUrlConfig.getZipDownloadUrl()).tag(repository.downloadTag).build();

        // new http client that reports download progress through a network interceptor
        repository.httpClient = new OkHttpClient.Builder().addNetworkInterceptor(new ProgressInterceptor(this)).build();

        try {
            File archive = new File(FileUtils.getDownloadDir() + "download.zip");
            // Synchronous calls
            Call call = repository.httpClient.newCall(request);
            // The file stream opens before the call executes, so download.zip is created or
            // truncated even when the request then fails. Both resources close when this block
            // exits.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(archive));
                 Response response = call.execute()) {
                if (response != null && response.body() != null && response.isSuccessful()) {
                    InputStream inputStream = response.body().byteStream();
                    byte[] buff = new byte[2048];
                    int currentIndex;
                    // Copies the body in 2048-byte chunks; read returns -1 only at the end of the
                    // stream.
                    while ((currentIndex = inputStream.read(buff)) != -1) {
                        bos.write(buff, 0, currentIndex);
                    }
                    // The flush must happen before the file is reopened, otherwise bytes still in
                    // the buffer would be missing from the unzip input.
                    bos.flush();

                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(archive));
                    FileUtils.unzip(bufferedInputStream, targetDir);
                    FileUtils.deleteFile(archive.getPath());
                    listener.onSuccess(archive);
                } else {
                    // Covers unsuccessful HTTP codes and an absent body, and describes the
                    // response through its toString.
                    listener.onException(new IOException("Unexpected code " + response));
                }
            }
        } catch (IOException e) {
            Logger.error(NursePlanApi.TAG, "download rf media failed!");
            listener.onException(e);
        }
    }
}
