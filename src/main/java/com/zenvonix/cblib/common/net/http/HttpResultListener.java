package com.zenvonix.cblib.common.net.http;

import com.zenvonix.cblib.common.net.HttpError;

/**
 * Result of an HttpRequester call.
 */
public interface HttpResultListener<T> {
    void onSuccess(T response);

    void onFailure(HttpError error);
}
