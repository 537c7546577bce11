/*
 * Handles the GPS prompt from checkGpsEnabled. Only the dialog's cancel callback acts, opening the
 * system location settings; the left and right buttons do nothing. Coming back triggers onResume,
 * which runs the GPS check again.
 */
package com.zenvonix.detection.connguide;

import android.content.Intent;
import android.provider.Settings;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class LocationSettingsCancelListener implements TwoButtonDialog.ButtonCallback {
    final ConnGuideDialogFragment guide;

    LocationSettingsCancelListener(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {

    }

    @Override
    public void onCancel() {
        Intent _intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        guide.startActivity(_intent);
    }
}
