/*
 * On click, opens the more activity for the current care path and passes the path's title as
 * "title". Without a path it still opens, only without the title extra.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.content.Intent;
import android.view.View;

/**
 * "More": more on this care path.
 */
class MorePathClickListener implements View.OnClickListener {
    final MirrorResultPathActivity activity;

    MorePathClickListener(MirrorResultPathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MirrorResulMoreActivity.class);
        if (activity.pathMode != null) {
            intent.putExtra("title", activity.pathMode.getTitle());
        }
        activity.startActivity(intent);
    }
}
