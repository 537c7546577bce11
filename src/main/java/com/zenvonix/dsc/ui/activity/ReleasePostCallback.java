/*
 * Receives the result of publishing a group post from the editor.
 */
package com.zenvonix.dsc.ui.activity;

import org.json.JSONObject;

import com.zenvonix.cblib.callback.ApiCallbacks;

class ReleasePostCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final EditUgcPostReleaseListener clickListener;

    ReleasePostCallback(EditUgcPostReleaseListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // optInt returns 0 when "body" is missing or is not a number, and the detail screen is
        // then opened with 0.
        int postId = jsonObject.optInt("body");
        clickListener.activity.hideProgress();
        // The editor's inputs are cleared before moving to the new post.
        clickListener.activity.initEmpty();
        clickListener.activity.openPostDetail(postId);
    }

    @Override
    public void onError(int errorCode) {
        // Only code -1 shows the network toast. Any other error just hides the progress, with no
        // message.
        if (errorCode == -1) {
            clickListener.activity.showToast(com.zenvonix.skintouch.dsc.R.string.network_no_available);
        }
        clickListener.activity.hideProgress();
    }
}
