/*
 * Handles the answer to uploading an avatar file and starts the second step. A numeric "pic" id
 * from the result is passed with the user's id to the activity's updateAvatar, and the waiting
 * indicator is left up on that path. Any other outcome dismisses the indicator and shows a failure
 * toast.
 */
package com.zenvonix.skintouch.ui.settings;

import android.text.TextUtils;

import com.zenvonix.cblib.common.http.UserJsonRequestListener;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

import org.json.JSONObject;

/**
 * The avatar file is uploaded: the picture id it got ("pic") becomes the user's avatar.
 */
class AvatarUploadCallback extends UserJsonRequestListener {
    final EditDataActivity activity;

    AvatarUploadCallback(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJsonResultOk(JSONObject jsonResult, String message) {
        String pic = jsonResult.optString("pic");
        // An empty or missing id, or no user loaded, goes straight to failure; "42" goes on as
        // picture id 42, while "abc" throws and also ends in failure.
        if (!TextUtils.isEmpty(pic) && activity.user != null) {
            try {
                activity.updateAvatar(activity.user.getUserID(), Integer.parseInt(pic));
                // Returning here keeps the success path from reaching failed() below.
                return;
            } catch (NumberFormatException e) {
                // not a picture id: reported as a failure below
            }
        }
        failed();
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

    private void failed() {
        activity.dismissWaiting();
        UiUtils.showToast(R.string.edit_info_update_avatar_failed);
    }
}
