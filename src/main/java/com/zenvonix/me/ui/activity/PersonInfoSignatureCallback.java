/*
 * Writes the message given to onError into the activity's ageText view and ignores the code.
 * onCancel leaves everything unchanged.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.user.callback.ErrorCallback;

class PersonInfoSignatureCallback implements ErrorCallback {
    final PersonInformationActivity activity;

    PersonInfoSignatureCallback(PersonInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.ageText.setText(message);
    }

    @Override
    public void onCancel() {
    }
}
