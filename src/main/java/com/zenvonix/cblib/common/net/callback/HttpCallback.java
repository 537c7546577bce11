package com.zenvonix.cblib.common.net.callback;

/** The HTTP callback under the package some callers import it from. */
public interface HttpCallback<T> extends com.zenvonix.cblib.common.net.http.HttpCallback<T> {
}
