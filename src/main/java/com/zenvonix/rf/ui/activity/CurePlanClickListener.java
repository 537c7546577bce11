package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.rf.cache.RfCacheManager;

class CurePlanClickListener implements View.OnClickListener {
    final RfMyCurePlanActivity activity;

    CurePlanClickListener(RfMyCurePlanActivity activity) {
        this.activity = activity;
    }

    /**
     * planState 1 asks to re-tailor. 2 opens basic care, the video screen when the RF version is
     * 1. 5 opens care. 3 and 4 close this and the set-up screens. Any other value does nothing.
     */
    @Override
    public void onClick(View v) {
        if (this.activity.planState == 1) {
            this.activity.showReTailorDialog();
        } else if (this.activity.planState == 2) {
            if (RfCacheManager.getInstance().getRfVersion() == 1) {
                this.activity.openPartsActivity(RfBaseCareVideoActivity.class);
            } else {
                this.activity.openPartsActivity(Rf2BaseCareActivity.class);
            }
        } else if (this.activity.planState == 5) {
            this.activity.openCareActivity();
        } else if (this.activity.planState == 3 || this.activity.planState == 4) {
            Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_TailorMade_NotDownloadNo_click");
            this.activity.finish();
            ActivityStack.getInstance().finishSetActivities(this.activity);
        }
    }
}
