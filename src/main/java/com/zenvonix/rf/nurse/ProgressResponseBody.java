/*
 * Wraps an HTTP response body so that bytes pulled through its source are counted and reported to
 * a progress listener. Length and media type come straight from the wrapped body.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.cblib.callback.ApiCallbacks.ProgressResultCallback;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * http下载进度监听
 */
public class ProgressResponseBody extends ResponseBody{
    final ResponseBody responseBody;
    final ProgressResultCallback listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody,ProgressResultCallback listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so every caller reads the same counting source and
        // the byte total keeps growing instead of restarting.
        if (bufferedSource==null){
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source){
        return new ProgressSource(this, source);
    }
}
