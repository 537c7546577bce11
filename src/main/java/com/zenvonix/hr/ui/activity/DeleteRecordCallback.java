/*
 * Handles the server reply to deleting a record in the preview pager. On status 200 it removes the
 * current picture and keeps the indicator, shared record store and record list in step, or calls
 * transformOut if the current index is out of range; other statuses change nothing, but the
 * adapter is still notified. A failure logs the error and calls transformOut.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHrRecord;

import org.json.JSONObject;

class DeleteRecordCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {

    final IplRecordPreviewActivity activity;

    final IplHrRecord.IplHrPartRecord record;

    DeleteRecordCallback(IplRecordPreviewActivity activity, IplHrRecord.IplHrPartRecord record) {
        this.activity = activity;
        this.record = record;
    }

    @Override
    public void onSuccess(JSONObject result) {
        int status = result.optInt("status");
        if (status == 200) {
            // An out-of-range index would make remove throw, so transformOut runs instead of
            // deleting a picture.
            if (activity.currentIndex < 0 || activity.currentIndex >= activity.pictureUrls.size()) {
                activity.transformOut();
            } else {
                AppUtils.showToastByResId(R.string.deleted);
                activity.pictureUrls.remove(activity.currentIndex);
                activity.indicator.setCount(activity.pictureUrls.size());
                activity.indicator.updateSelection(activity.viewPager.getCurrentItem());
                HairRemoveManager.getInstance().removePartRecord(record);
                // With no pictures left the pager would be empty, so transformOut runs; e.g. one
                // picture at index 0 leaves size 0.
                if (activity.pictureUrls.size() == 0) {
                    Logger.debug(activity.TAG, "transformOut onConfirmDel ");
                    activity.transformOut();
                }
            }
            if (activity.records.contains(record)) {
                activity.records.remove(record);
            }
        }
        activity.pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable t, boolean isOnSuccessError) {
        Logger.error(activity.TAG, t.toString());
        activity.transformOut();
    }
}
