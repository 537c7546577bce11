/*
 * Passes a record row's delete request on the all-records screen to that screen's presenter, which
 * carries out the removal.
 */
package com.zenvonix.skintouch.ui.record;

import com.zenvonix.cblib.common.cache.bean.TestRecord;

/**
 * A record row asks to be deleted.
 */
class RecordDeleteListener implements RecordAdapter.RecordCallback {
    final AllRecordActivity activity;

    RecordDeleteListener(AllRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordDelete(TestRecord record) {
        activity.presenter.deleteRecord(record);
    }
}
