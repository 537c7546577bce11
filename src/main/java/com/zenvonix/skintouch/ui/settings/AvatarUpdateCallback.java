/*
 * Handles the server's answer to setting the user's avatar. On success it dismisses the waiting
 * indicator and hands the JSON result to the activity. The result, JSON and HTTP error callbacks
 * all end in one failure path.
 */
package com.zenvonix.skintouch.ui.settings;

import com.zenvonix.cblib.common.http.UserJsonRequestListener;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

import org.json.JSONObject;

/**
 * The user's avatar is set: the answer's address is shown and kept.
 */
class AvatarUpdateCallback extends UserJsonRequestListener {
    final EditDataActivity activity;

    AvatarUpdateCallback(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonResultOk(JSONObject jsonResult, String message) {
        activity.dismissWaiting();
        activity.handleAvatarResponse(jsonResult);
    }

    @Override
    public void onResultError(int errorCode, String errorMessage) {
        failed();
    }

    @Override
    public void onJsonError(int errorCode, String errorMessage) {
        failed();
    }

    @Override
    public void onHttpError(int errorCode, String message) {
        failed();
    }

    /**
     * All three error kinds are treated alike, whatever their code: the waiting indicator is
     * dismissed and a failure toast is shown.
     */
    private void failed() {
        activity.dismissWaiting();
        UiUtils.showToast(R.string.edit_info_update_avatar_failed);
    }
}
