/*
 * Writes the message passed to onError into the activity's skinTypeText view and ignores the code.
 * Cancelling leaves the screen unchanged.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.user.callback.ErrorCallback;

class PersonInfoNicknameCallback implements ErrorCallback {
    final PersonInformationActivity activity;

    PersonInfoNicknameCallback(PersonInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.skinTypeText.setText(message);
    }

    @Override
    public void onCancel() {
    }
}
