/*
 * Swipe-menu handler for the record list. For the delete item, it gathers the image paths of the
 * chosen record and asks the presenter to delete the record, either through deleteServerRecord or
 * through deleteLocalRecord.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.SwipeView.SwipeMenu;
import com.zenvonix.cblib.common.widget.SwipeView.SwipeMenuListView;
import com.zenvonix.detection.model.DataImageMode;
import com.zenvonix.detection.model.TestRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for handling the delete action on a swipe menu item in AllRecordActivity.
 */
class RecordDeleteListener implements SwipeMenuListView.OnMenuItemClickListener {
    final AllRecordActivity activity;

    RecordDeleteListener(AllRecordActivity ac) {
        this.activity = ac;
    }

    @Override
    public boolean onMenuItemSelected(int position, SwipeMenu menu, int index) {
        // Only index 0 acts. That is the single delete item that SwipeMenuCreator adds.
        if (index == 0) {
            TestRecord testRecord = activity.adapter.getRecords().get(position);
            List<String> deletedFiles = new ArrayList<>();
            // Paths are collected only when the record has a non-empty image list. Otherwise an
            // empty list is passed on to the presenter.
            if (testRecord != null && testRecord.getDataImageModeList() != null && testRecord.getDataImageModeList().size() > 0) {
                for (DataImageMode image : testRecord.getDataImageModeList()) {
                    deletedFiles.add(image.getImagePath());
                }
            }
            // From here on the record is dereferenced without a check, so it must not be null.
            Logger.info(((CommonActivity) activity).TAG, "testRecord = " + testRecord.getRecordId());
            // A positive server id selects deleteServerRecord, which gets both ids. Zero or below
            // selects deleteLocalRecord, which gets the local record id only.
            if (testRecord.getServerId() > 0L) {
                activity.presenter.deleteServerRecord(testRecord.getServerId(), testRecord.getRecordId(), deletedFiles);
            } else {
                activity.presenter.deleteLocalRecord(testRecord.getRecordId(), deletedFiles);
            }
            Analytics.trackEvent(activity, "SmartSkin_history_allData_delete");
        }
        // Returns false for every index.
        return false;
    }
}
