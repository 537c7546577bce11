/*
 * Click handler that closes the skin type help screen by finishing it. The activity type comes
 * from the user package, not this one.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

import com.zenvonix.user.view.activity.SkinTypeHelpActivity;

class SkinHelpBackClickListener implements View.OnClickListener {
    final SkinTypeHelpActivity activity;

    SkinHelpBackClickListener(SkinTypeHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
