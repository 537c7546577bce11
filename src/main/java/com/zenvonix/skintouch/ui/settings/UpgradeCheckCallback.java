/*
 * Handles the latest-version answer. The waiting indicator is dismissed, the server's versionCode
 * under "body" is compared with this install's version code, and a toast says whether a newer
 * version exists. A failed request shows its own failure toast.
 */
package com.zenvonix.skintouch.ui.settings;

import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;

import org.json.JSONObject;

/**
 * The latest version from the server: says whether this build is the latest.
 */
class UpgradeCheckCallback implements HttpCallback<JSONObject> {
    final EditDataActivity activity;

    UpgradeCheckCallback(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.dismissWaiting();
        JSONObject body = response == null ? null : response.optJSONObject("body");
        int current;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // If the lookup throws, current is 0, so any positive versionCode from the server
            // reports a new version.
            current = 0;
        }
        // A missing body or versionCode (optInt gives 0) reports the latest; a server value of 12
        // against an installed 11 reports a new version.
        if (body != null && body.optInt("versionCode") > current) {
            UiUtils.showToast(R.string.upgrade_new_version);
        } else {
            UiUtils.showToast(R.string.upgrade_latest);
        }
    }

    @Override
    public void onFailure(HttpError error) {
        activity.dismissWaiting();
        UiUtils.showToast(R.string.checking_upgrade_failed);
    }
}
