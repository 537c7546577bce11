/*
 * Handles the update response for SaveClickListener. onSuccess copies the server's values onto the
 * fragment's user, where missing keys become empty strings or 0 through optString and optInt, and
 * then saveUser persists the user and closes the dialog.
 */
package com.zenvonix.user.edit;

import android.widget.Toast;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.user.R;

import org.json.JSONObject;

class SaveUserCallback implements ApiCallbacks.ResultCallback<JSONObject> {
    final SaveClickListener owner;

    SaveUserCallback(SaveClickListener listener){
        owner = listener;
    }
    @Override
    public void onSuccess(JSONObject result) {
        owner.owner.user.setAvatarUrl(result.optString("avatarUrl"));
        owner.owner.user.setNickName(result.optString("name"));
        owner.owner.user.setBirthDate(result.optString("birthdate"));
        owner.owner.user.setGender(result.optInt("gender"));
        owner.owner.user.setLocation(result.optString("regionName"));
        owner.owner.user.setSkinType(result.optString("skinQuality"));
        owner.owner.saveUser(owner.owner.user);
    }

    @Override
    public void onError(int errorCode) {
        // Code 1011 shows the null-user message; every other code is shown as no network, and the
        // dialog stays open.
        if(errorCode == 1011){
            Toast.makeText(owner.owner.context, R.string.login_e_null_user, Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(owner.owner.context, R.string.network_no_available, Toast.LENGTH_SHORT).show();
        }
    }

}
