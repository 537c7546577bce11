/*
 * Opens SettingActivity when the title bar's right text is clicked. It uses the activity itself as
 * the Intent's context, so no new-task flag is needed.
 */
package com.zenvonix.skintouch.ui;

import android.content.Intent;
import android.view.View;

import com.zenvonix.skintouch.ui.settings.SettingActivity;

/**
 * The title bar's right text opens the settings.
 */
class TitleBarRightClickListener implements View.OnClickListener {
    final MainActivity activity;

    TitleBarRightClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
