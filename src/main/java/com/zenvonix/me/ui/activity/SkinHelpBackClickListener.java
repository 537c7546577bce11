package com.zenvonix.me.ui.activity;

import android.view.View;

class SkinHelpBackClickListener implements View.OnClickListener {
    final SkinHelpActivity activity;

    SkinHelpBackClickListener(SkinHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
