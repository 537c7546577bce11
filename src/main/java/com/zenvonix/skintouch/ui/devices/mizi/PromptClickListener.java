package com.zenvonix.skintouch.ui.devices.mizi;

import android.view.View;

/**
 * A tap anywhere on the prompt closes it.
 */
class PromptClickListener implements View.OnClickListener {
    final MiziDevicePromptActivity activity;

    PromptClickListener(MiziDevicePromptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
