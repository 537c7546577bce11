/*
 * Handles taps on MyLogFragment's trace layout. If the user is not logged in, ensureLoggedIn opens
 * the login dialog and nothing is launched. Otherwise the "have_read_detection_introduce"
 * preference picks the activity: the follow preview when it is true, the notice screen when it is
 * false or unset. Both are started with the fragment's requestCode, so a RESULT_OK return makes
 * MyLogFragment reload scores.
 */
package com.zenvonix.detection.home.fragment;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.detection.ui.activity.DetectionFollowPreviewActivity;
import com.zenvonix.detection.ui.activity.DetectionNoticeActivity;

class FollowPreviewClickListener implements View.OnClickListener {
    final MyLogFragment owner;

    FollowPreviewClickListener(MyLogFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        if (owner.ensureLoggedIn()) {
            // Defaults to false, so a user with no stored flag always sees the notice screen
            // first.
            boolean isReaded = AppPrefs.getPrefs().getBoolean("have_read_detection_introduce", false);
            if (isReaded) {
                Intent intent = new Intent(owner.context, DetectionFollowPreviewActivity.class);
                owner.startActivityForResult(intent, owner.requestCode);
            } else {
                Intent intent = new Intent(owner.context, DetectionNoticeActivity.class);
                owner.startActivityForResult(intent, owner.requestCode);
            }
        }
    }
}
