/*
 * Handles the profile update reply. On success it copies the edited fields from user onto oldUser
 * and saves oldUser, so the stored profile changes only after the server accepts the update.
 */
package com.zenvonix.me.ui.activity;

import android.widget.Toast;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;

import org.json.JSONObject;

class UserInfoUpdateCallback implements ApiCallbacks.ResultCallback<JSONObject> {
    final PersonInformationActivity activity;
    /**
     * The profile object that is changed and saved on success.
     */
    final LoginUser oldUser;
    /**
     * Holds the edited values; only five of its fields are copied across.
     */
    final LoginUser user;

    UserInfoUpdateCallback(PersonInformationActivity personInformationActivity, LoginUser oldUser, LoginUser user) {
        this.activity = personInformationActivity;
        this.oldUser = oldUser;
        this.user = user;
    }

    @Override
    public void onSuccess(JSONObject result) {
        Toast.makeText(this.activity.activity, this.activity.getString(R.string.update_success), Toast.LENGTH_SHORT).show();
        // Nickname, birth date, gender, location and skin type are copied; fields outside this
        // list, such as age or avatar URL, keep oldUser's values.
        this.oldUser.setNickName(this.user.getNickName());
        this.oldUser.setBirthDate(this.user.getBirthDate());
        this.oldUser.setGender(this.user.getGender());
        this.oldUser.setLocation(this.user.getLocation());
        this.oldUser.setSkinType(this.user.getSkinType());
        // The updated oldUser is what gets saved, not the edited user object.
        this.activity.saveUser(this.oldUser);
    }

    @Override
    public void onError(int errorCode) {
        // On failure oldUser is left unchanged and nothing is saved.
        Toast.makeText(this.activity.activity, R.string.modify_failure, Toast.LENGTH_SHORT).show();
    }
}
