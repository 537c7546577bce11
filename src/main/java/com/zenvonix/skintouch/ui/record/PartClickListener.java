package com.zenvonix.skintouch.ui.record;

import android.view.View;

import com.zenvonix.cblib.common.enums.TestPartType;

/**
 * A face-part button (tagged with its part's value): that part's records are shown.
 */
class PartClickListener implements View.OnClickListener {
    final NewRecordActivity activity;

    PartClickListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Integer) {
            activity.selectPart(TestPartType.fromValue((Integer) v.getTag()));
        }
    }
}
