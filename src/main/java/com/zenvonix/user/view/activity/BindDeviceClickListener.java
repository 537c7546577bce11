/*
 * Joins the checked devices of UserLoginBindDeviceActivity into one comma-separated id string and
 * sends it, with the user id, in the bind-device request. When no device is checked, it shows an
 * error toast instead. The response goes to BindDeviceCallback, which reaches the activity through
 * this listener's activity field.
 */
package com.zenvonix.user.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenvonix.user.R;
import com.zenvonix.user.http.UserHttpController;
import com.zenvonix.user.model.bean.LoginBean;

class BindDeviceClickListener implements View.OnClickListener {
    final UserLoginBindDeviceActivity activity;

    BindDeviceClickListener(UserLoginBindDeviceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String deviceId = "";
        int all = activity.devices.size();
        // Both branches add a checked device's number and put a comma only before the second and
        // later ones: devices 5 (checked), 7 (unchecked) and 9 (checked) give "5,9".
        for (int i = 0; i < activity.devices.size(); ++i) {
            LoginBean.DeviceBean device = activity.devices.get(i);
            if (i == all - 1) {
                if (device.isChecked()) {
                    deviceId += (TextUtils.isEmpty(deviceId) ? "" : ",") + device.getUserDeviceNo();
                }
            } else if (device.isChecked()) {
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId += device.getUserDeviceNo();
                } else {
                    deviceId += "," + device.getUserDeviceNo();
                }
            }
        }

        // Falls back to "0" when the activity has no login user.
        String uid = "0";
        if (activity.loginUser != null) {
            uid = "" + activity.loginUser.getUserID();
        }

        // An empty string here means no device was checked, so no request is sent.
        if (TextUtils.isEmpty(deviceId)) {
            activity.showToast(R.string.login_e_device_null);
        } else {
            new UserHttpController().bindDevice(uid, deviceId, new BindDeviceCallback(this));
        }
    }
}
