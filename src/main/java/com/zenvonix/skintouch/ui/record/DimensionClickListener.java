/*
 * Shared click handler for the record screen's dimension buttons. The clicked view's id picks a
 * GroupDataDimension. The dimension is stored on the activity and shown as selected, and then the
 * presenter starts loading.
 */
package com.zenvonix.skintouch.ui.record;

import android.view.View;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.skintouch.R;

/**
 * A dimension button: that dimension is shown, and the parts tested in it are loaded.
 */
class DimensionClickListener implements View.OnClickListener {
    final NewRecordActivity activity;

    DimensionClickListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        GroupDataDimension dimension;
        int id = v.getId();
        if (id == R.id.record_sensitive_btn) {
            dimension = GroupDataDimension.GroupDimensionSensitive;
        } else if (id == R.id.record_moist_btn) {
            dimension = GroupDataDimension.GroupDimensionMoist;
        } else if (id == R.id.record_pigment_btn) {
            dimension = GroupDataDimension.GroupDimensionPigment;
        } else if (id == R.id.record_clean_btn) {
            dimension = GroupDataDimension.GroupDimensionClean;
        } else if (id == R.id.record_blackhead_btn) {
            dimension = GroupDataDimension.GroupDimensionBlackHead;
        } else {
            // Any view id not matched above falls back to GroupDimensionAll.
            dimension = GroupDataDimension.GroupDimensionAll;
        }
        // The field is set before selectDimension and presenter.start run, so anything those calls
        // read from the activity sees the new dimension.
        activity.groupDimension = dimension;
        activity.selectDimension(dimension);
        activity.presenter.start();
    }
}
