/*
 * Back-control click handler that closes the post list screen by finishing MePostActivity.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class MePostBackClickListener implements View.OnClickListener{
    final MePostActivity activity;

    MePostBackClickListener(MePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
