/*
 * Handles the manual-connect prompt. Only the dialog's cancel callback acts, opening the system
 * Wi-Fi settings so the user can join the device network by hand; the left and right buttons are
 * ignored.
 */
package com.zenvonix.detection.connguide;

import android.content.Intent;
import android.provider.Settings;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

/**
 * 连接WiFi设置
 */
class WifiSettingsCancelListener implements TwoButtonDialog.ButtonCallback {
    final ConnGuideDialogFragment guide;

    WifiSettingsCancelListener(ConnGuideDialogFragment guide) {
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
        Intent _intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        guide.startActivity(_intent);
    }
}
