/*
 * Routes a click on the title bar's navigation view to the activity's onBackPressed.
 */
package com.zenvonix.cblib.common.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final CommonActivity activity;

    BackClickListener(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
