/*
 * Listener that receives an error status code with a message, or a cancellation.
 */
package com.zenvonix.user.callback;

/**
 * 错误事件回调
 */
public interface ErrorCallback{
    void onError(int status, String message);

    void onCancel();
}
