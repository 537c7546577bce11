/*
 * Background form of RecordSyncCallback's small-batch path: it parses the array through the
 * callback's manager and hands the records to uploadRecords. It then saves the last record's test
 * time as the last date.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.detection.model.TestRecord;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;

class RecordSyncTask implements Runnable {

    final RecordSyncCallback handler;
    final JSONArray array;

    RecordSyncTask(RecordSyncCallback recordSyncCallback, JSONArray jsonArray) {
        handler = recordSyncCallback;
        array = jsonArray;
    }

    @Override
    public void run() {
        final List<TestRecord> records = handler.manager.parseRecords(array);
        // A null or empty parse result leaves the saved date unchanged.
        if(records!=null && records.size()>0){
            handler.manager.uploadRecords(records);
            final Date date = records.get(records.size()-1).getTestTime();
            AppPrefs.setLastDate(DateFormats.dateTimeFormat.format(date));
        }
    }
}
