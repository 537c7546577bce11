/*
 * Opens MeSettingActivity when the settings icon is tapped, using a plain startActivity, so no
 * result comes back to the fragment.
 */
package com.zenvonix.me.discovery;

import android.content.Intent;
import android.view.View;

import com.zenvonix.me.ui.activity.MeSettingActivity;

class SettingClickListener implements View.OnClickListener {

    final MineFragment owner;

    SettingClickListener(MineFragment fragment){
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intentSetting = new Intent(owner.context, MeSettingActivity.class);
        owner.startActivity(intentSetting);
    }
}
