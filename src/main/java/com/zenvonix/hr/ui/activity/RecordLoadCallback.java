/*
 * Forwards the record load result to IplRecordActivity. Success passes the list to showRecords and
 * failure passes null. initEmpty runs after showRecords in both cases, so the empty state is
 * judged after the list is set.
 */
package com.zenvonix.hr.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.hr.mudule.IplHrRecord;

import java.util.ArrayList;

class RecordLoadCallback implements ApiCallbacks.ErrorResultCallback<ArrayList<IplHrRecord>> {
    final IplRecordActivity activity;
    RecordLoadCallback(IplRecordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(ArrayList<IplHrRecord> result) {
        activity.showRecords(result);
        activity.initEmpty();
    }

    @Override
    public void onFailure(Throwable e, boolean network) {
        activity.showRecords(null);
        activity.initEmpty();
    }
}
