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
     * stateCustomize asks to re-tailor. stateStartCare opens basic care, the video screen when the
     * RF version is 1. stateDownloading opens care. stateFinish and stateDownload close this and
     * the set-up screens. Any other value does nothing.
     */
    @Override
    public void onClick(View v) {
        if (this.activity.planState == this.activity.stateCustomize) {
            this.activity.showReTailorDialog();
        } else if (this.activity.planState == this.activity.stateStartCare) {
            if (RfCacheManager.getInstance().getRfVersion() == 1) {
                this.activity.openPartsActivity(RfBaseCareVideoActivity.class);
            } else {
                this.activity.openPartsActivity(Rf2BaseCareActivity.class);
            }
        } else if (this.activity.planState == this.activity.stateDownloading) {
            this.activity.openCareActivity();
        } else if (this.activity.planState == this.activity.stateFinish || this.activity.planState == this.activity.stateDownload) {
            Analytics.trackEventByRegion(this.activity.activity, "RFDeviceService_TailorMade_NotDownloadNo_click");
            this.activity.finish();
            ActivityStack.getInstance().finishSetActivities(this.activity);
        }
    }
}
