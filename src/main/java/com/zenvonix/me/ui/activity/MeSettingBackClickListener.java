/*
 * Back-control click handler for the settings screen. It finishes MeSettingActivity.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class MeSettingBackClickListener implements View.OnClickListener{
    final MeSettingActivity activity;

    MeSettingBackClickListener(MeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
