/*
 * Handles the two-button dialog shown by NursePlanFragment: the left button logs an analytics
 * event and opens RfBaseCareActivity, the right button asks the fragment to start the download,
 * and cancelling does nothing.
 */
package com.zenvonix.rf.careplan;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.rf.ui.activity.RfBaseCareActivity;

class NotDownloadDialogListener implements TwoButtonDialog.ButtonCallback {
    /**
     * Fragment whose context, flags and navigation methods the callbacks use.
     */
    final NursePlanFragment fragment;

    NotDownloadDialogListener(NursePlanFragment context) {
        this.fragment = context;
    }

    @Override
    public void onLeft() {
        //如果点击否,直接进入
        Analytics.trackEventByRegion(fragment.context, "RFDeviceService_TailorMade_NotDownloadNo_click");
        if (fragment.isNursingDay) {
            fragment.navigateTo(RfBaseCareActivity.class);
        } else {
            fragment.navigateTo(RfBaseCareActivity.class);
        }
    }

    @Override
    public void onRight() {
        fragment.startDownload();
    }

    @Override
    public void onCancel() {

    }
}
