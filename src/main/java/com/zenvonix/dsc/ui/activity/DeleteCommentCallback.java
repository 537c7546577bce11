/*
 * Receives the result of a comment delete request for one list position. Success logs and shows
 * the deleted toast for that position. Failure shows the no-network toast and logs the error code.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.skintouch.dsc.R;

class DeleteCommentCallback implements ApiCallbacks.ResultCallback<Boolean> {
    final DscPostBaseActivity activity;
    final int position;

    DeleteCommentCallback(DscPostBaseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Boolean value) {
        // The activity is cast to CommonActivity to reach its log tag, so it must be one.
        Logger.debug(((CommonActivity) activity).TAG, "deleteComment success!");
        activity.showPostDeletedToast(position);
    }

    @Override
    public void onError(int code) {
        activity.showToast(R.string.network_no_available);
        Logger.error(((CommonActivity) activity).TAG, "deleteComment onError ,errorCode:" + code);
    }
}
