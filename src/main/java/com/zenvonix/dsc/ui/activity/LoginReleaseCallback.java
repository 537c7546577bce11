/*
 * After a successful login, opens the post editor for the loaded group, for a result under
 * editPostRequestCode. Start and cancel do nothing.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Intent;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.callback.LoginCallback;

class LoginReleaseCallback implements LoginCallback {

    final StudyGroupDetailActivity activity;

    LoginReleaseCallback(StudyGroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLoginSuccess(LoginUser user) {
        // Nothing opens if the group detail has not loaded yet. Unlike the button path, no group
        // name extra is passed, so the editor later forwards null as the group name.
        if (activity.groupDetail == null) {
            return;
        }
        Intent intent = new Intent(activity.context, EditUgcPostActivity.class);
        intent.putExtra("key_group_id", activity.groupDetail.getId());
        intent.putExtra("key_is_in_group", activity.groupDetail.getInGroup());
        activity.startActivityForResult(intent, activity.editPostRequestCode);
    }
}
