/*
 * Click handler that finishes MeDeviceMirrorActivity whenever its view is clicked, with no check
 * on which view it was.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class DeviceMirrorBackClickListener implements View.OnClickListener {

    final MeDeviceMirrorActivity deviceActivity;

    DeviceMirrorBackClickListener(MeDeviceMirrorActivity activity) {
        this.deviceActivity = activity;
    }

    @Override
    public void onClick(View v) {
        deviceActivity.finish();
    }

}
