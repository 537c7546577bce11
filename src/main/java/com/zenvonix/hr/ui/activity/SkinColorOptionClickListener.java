/*
 * Click listener for one skin color option that keeps that option's progress and gear values and
 * passes them to updateSelection when tapped.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

class SkinColorOptionClickListener implements View.OnClickListener {

    final IplSetSkinColorActivity activity;

    final int progress;

    final int gear;

    SkinColorOptionClickListener(IplSetSkinColorActivity activity, int progress, int gear) {
        this.activity = activity;
        this.progress = progress;
        this.gear = gear;
    }

    @Override
    public void onClick(View v) {
        activity.updateSelection(progress, gear);
    }
}
