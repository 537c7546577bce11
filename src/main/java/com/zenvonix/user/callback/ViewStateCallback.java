/*
 * Listener told when a view's visibility changes, with a send-message flag and a countdown.
 */
package com.zenvonix.user.callback;

import android.view.View;

/**
 * View状态变更事件回调
 */
public interface ViewStateCallback {
    void onVisibilityChanged(View view, boolean isNeedSendMessage, int countDown);
}
