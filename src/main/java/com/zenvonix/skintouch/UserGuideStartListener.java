/*
 * Leaves the user guide: starts WelcomeActivity, stores the first-open flag as true, then finishes
 * the guide activity so it leaves the back stack.
 */
package com.zenvonix.skintouch;

import android.content.Intent;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;

class UserGuideStartListener implements View.OnClickListener {

    final UserGuideActivity activity;

    UserGuideStartListener(UserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WelcomeActivity.class);
        activity.startActivity(intent);
        AppPrefs.setFirstOpen(true);
        activity.finish();
    }

}
