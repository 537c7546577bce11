/*
 * Listener for an operation's start, successful completion and cancellation.
 */
package com.zenvonix.user.callback;

/**
 * 操作事件回调
 */
public interface ActionCallback{
    void onStart();
    void onSuccess();
    void onCancel();
}
