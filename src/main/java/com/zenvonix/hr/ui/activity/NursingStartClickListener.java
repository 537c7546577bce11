/*
 * Any click opens IplNursingFinishActivity, using the start activity's own activity field as the
 * starting context.
 */
package com.zenvonix.hr.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;

class NursingStartClickListener implements View.OnClickListener {
    final IplNursingStartActivity activity;

    NursingStartClickListener(IplNursingStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.startActivity(activity.activity, IplNursingFinishActivity.class);
    }
}
