/*
 * Single-method listener told once an operation has finished, carrying no data.
 */
package com.zenvonix.user.callback;

/**
 * 完成事件回调
 */
public interface FinishCallback {
    void onFinish();
}
