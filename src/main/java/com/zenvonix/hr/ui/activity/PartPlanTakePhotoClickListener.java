/*
 * Launches the photo screen for a single-part run with no extra bundle.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;

class PartPlanTakePhotoClickListener implements View.OnClickListener {
    final IplMyPartPlanActivity activity;

    PartPlanTakePhotoClickListener(IplMyPartPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The flag is saved before the launch so the new screen reads false.
        AppPrefs.saveBoolean("key_nursing_all", false);
        AppUtils.startActivity(this.activity.activity, IplTakePhotoActivity.class);
    }
}
