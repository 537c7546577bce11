/*
 * Handles the avatar upload result. The returned string is treated as the new avatar URL, shown at
 * once and saved with the user.
 */
package com.zenvonix.me.ui.activity;

import android.widget.Toast;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;

class AvatarUploadCallback implements ApiCallbacks.ResultCallback<String> {
    final PersonInformationActivity activity;

    AvatarUploadCallback(PersonInformationActivity personInformationActivity) {
        this.activity = personInformationActivity;
    }

    @Override
    public void onSuccess(String result) {
        Toast.makeText(this.activity.activity, this.activity.getString(R.string.update_success), Toast.LENGTH_SHORT).show();
        // The URL is set on the user before saveUser runs, so the stored copy includes the new
        // avatar.
        this.activity.user.setAvatarUrl(result);
        this.activity.avatarView.setImageURI(result);
        this.activity.saveUser(this.activity.user);
    }

    @Override
    public void onError(int errorCode) {
        // On failure the user and the displayed avatar keep their previous values.
        Toast.makeText(this.activity.activity, R.string.modify_failure, Toast.LENGTH_SHORT).show();
    }
}
