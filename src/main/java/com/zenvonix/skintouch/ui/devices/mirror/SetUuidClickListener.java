/*
 * On click, saves the activity's UUID field under "mirror_uuid", the key GetUuidClickListener
 * reads. Surrounding whitespace is trimmed first, and an empty field saves an empty string.
 */
package com.zenvonix.skintouch.ui.devices.mirror;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;

/**
 * Keeps the typed mirror UUID on this phone.
 */
class SetUuidClickListener implements View.OnClickListener {
    final UUIDActivity activity;

    SetUuidClickListener(UUIDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppPrefs.saveString("mirror_uuid", activity.uuidEditText.getText().toString().trim());
    }
}
