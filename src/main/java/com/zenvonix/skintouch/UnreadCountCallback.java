/*
 * Receives the unread-message count for HomeActivity, stores it in badgeCounts under key 301 and
 * refreshes the badge tab; errors are only logged together with their code.
 */
package com.zenvonix.skintouch;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;

/**
 * 查询是否有未读消息
 */
class UnreadCountCallback implements ApiCallbacks.ResultCallback<Integer> {

    final HomeActivity activity;

    UnreadCountCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Integer count) {
        // When badgeCounts is null the count is dropped, but selectBadgeTab still runs.
        if (activity.badgeCounts != null) {
            activity.badgeCounts.put(301, count);
        }
        activity.selectBadgeTab();
    }

    @Override
    public void onError(int errorCode) {
        Logger.error(((CommonActivity) activity).TAG, "MeHttpController,haveUnread,onError,errorCode:" + errorCode);
    }
}
