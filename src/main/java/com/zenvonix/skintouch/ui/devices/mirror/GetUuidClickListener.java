/*
 * On click, fills the activity's UUID field with the value saved under "mirror_uuid", or leaves it
 * empty when nothing has been saved.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;

/**
 * Shows the mirror UUID kept on this phone.
 */
class GetUuidClickListener implements View.OnClickListener {
    final UUIDActivity activity;

    GetUuidClickListener(UUIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uuidEditText.setText(AppPrefs.getPrefs().getString("mirror_uuid", ""));
    }
}
