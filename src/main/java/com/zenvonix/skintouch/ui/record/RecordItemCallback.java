package com.zenvonix.skintouch.ui.record;

import com.zenvonix.cblib.common.cache.bean.TestRecord;

/**
 * Rows of the day's records are not deleted here; the records screen does that.
 */
class RecordItemCallback implements RecordAdapter.RecordCallback {
    final NewRecordActivity activity;

    RecordItemCallback(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordDelete(TestRecord record) {
        activity.presenter.deleteRecord(record);
    }
}
