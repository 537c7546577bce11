/*
 * Receives test records from the server for DetectionDataSyncManager. A reply with status 200 and
 * a body array is parsed into TestRecords and passed to manager.uploadRecords. The last record's
 * test time is then saved with AppPrefs.setLastDate.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.http.HttpCallback;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.model.TestRecord;

import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class RecordSyncCallback implements HttpCallback<JSONObject> {
    final DetectionDataSyncManager manager;

    RecordSyncCallback(DetectionDataSyncManager detectionDataSyncManager) {
        manager = detectionDataSyncManager;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Logger.debug(DetectionDataSyncManager.TAG, "synchronizedRecordData = " + jsonObject);
        if(jsonObject==null || jsonObject.optInt("status") != 200){
            return;
        }
        final JSONArray dataArray = jsonObject.optJSONArray("body");

        if(dataArray!=null){
            // More than five entries are parsed on a new thread through RecordSyncTask, which runs
            // the same steps; five or fewer are handled on the callback's thread. For example, 6
            // entries go to the thread and 5 do not.
            if(dataArray.length()>5){
                Thread thread = new Thread(new RecordSyncTask(this, dataArray));
                thread.start();
            } else{
                final List<TestRecord> records = manager.parseRecords(dataArray);
                if(records!=null && records.size()>0){
                    manager.uploadRecords(records);
                    // The last entry in the parsed list becomes the saved date, so the order of
                    // parseRecords' result decides the value.
                    final Date date = records.get(records.size()-1).getTestTime();
                    AppPrefs.setLastDate(DateFormats.dateTimeFormat.format(date));
                }
            }
        }
    }


    @Override
    public void onFailure(HttpError httpError) {
        Logger.error(DetectionDataSyncManager.TAG, "onFailure = " + httpError.getMessage());
    }
}
