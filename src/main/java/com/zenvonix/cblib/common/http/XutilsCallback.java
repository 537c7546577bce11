package com.zenvonix.cblib.common.http;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

/**
 * Turns xUtils' outcome of a request into a status code and the body: 200 with the body on
 * success, the HTTP status and error body on an HTTP error, and -1 with the message when no
 * answer came.
 */
abstract class XutilsCallback implements Callback.CommonCallback<String> {

    abstract void onResult(int code, String body);

    @Override
    public void onSuccess(String result) {
        onResult(200, result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (ex instanceof HttpException) {
            HttpException e = (HttpException) ex;
            onResult(e.getCode(), e.getResult() != null ? e.getResult() : e.getMessage());
        } else {
            onResult(-1, String.valueOf(ex.getMessage()));
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
