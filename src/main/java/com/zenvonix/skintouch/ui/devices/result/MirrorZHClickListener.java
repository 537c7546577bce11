/*
 * On click, opens the care path activity with the screen's path as the "pathMode" extra. While no
 * path has been set on the activity, the tap does nothing.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Intent;
import android.view.View;

/**
 * The care path footer opens the path's steps.
 */
class MirrorZHClickListener implements View.OnClickListener {
    final MirrorAnalysisSingleResultActivityZH activity;

    MirrorZHClickListener(MirrorAnalysisSingleResultActivityZH activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.pathMode != null) {
            Intent intent = new Intent(activity, MirrorResultPathActivity.class);
            intent.putExtra("pathMode", activity.pathMode);
            activity.startActivity(intent);
        }
    }
}
