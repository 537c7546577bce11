package com.zenvonix.cblib.common.net.http;

import com.zenvonix.cblib.common.net.HttpError;

/** Hears the answer of an HTTP request: its parsed body, or the error. */
public interface HttpCallback<T> {
    void onSuccess(T result);

    void onFailure(HttpError error);
}
