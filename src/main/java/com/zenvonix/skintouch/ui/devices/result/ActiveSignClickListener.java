/*
 * On click, starts the mirror guide activity from the full-face result screen with no extras, so
 * the guide opens the same way whatever result is shown.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Intent;
import android.view.View;

import com.zenvonix.skintouch.ui.devices.mirror.guide.MirrorGuideActivity;

/**
 * The mirror's sign-in footer: the mirror guide opens.
 */
class ActiveSignClickListener implements View.OnClickListener {
    final MirrorAnalysisFullFaceResultActivity activity;

    ActiveSignClickListener(MirrorAnalysisFullFaceResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MirrorGuideActivity.class));
    }
}
