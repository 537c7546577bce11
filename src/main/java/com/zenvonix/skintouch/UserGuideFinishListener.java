/*
 * Closes the user guide screen when the view this listener is attached to is clicked.
 */
package com.zenvonix.skintouch;

import android.view.View;

class UserGuideFinishListener implements View.OnClickListener {

    final UserGuideActivity activity;

    UserGuideFinishListener(UserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
