/*
 * In onError, the code is taken as the chosen region id and the message as its name. It stores the
 * id, shows the name in areaText and sets it as the user's location. Cancelling does nothing.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.user.callback.ErrorCallback;

class PersonInfoRegionCallback implements ErrorCallback {
    final PersonInformationActivity activity;

    PersonInfoRegionCallback(PersonInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        activity.regionId = code;
        activity.areaText.setText(message);
        activity.user.setLocation(message);
    }

    @Override
    public void onCancel() {
    }
}
