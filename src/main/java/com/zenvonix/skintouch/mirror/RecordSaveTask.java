/*
 * Runnable that saves each given TestRecord through TestRecordDao, one call per record, on
 * whatever thread runs it. A null or empty list does nothing.
 */
package com.zenvonix.skintouch.mirror;

import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.model.TestRecord;

import java.util.List;

class RecordSaveTask implements Runnable {

    final List<TestRecord> records;
    final DetectionDataSyncManager manager;

    RecordSaveTask(DetectionDataSyncManager syncManager, List<TestRecord> testRecords) {
        manager = syncManager;
        records = testRecords;
    }

    @Override
    public void run() {
        if(records!=null && records.size()>0){
            for(TestRecord record : records){
               TestRecordDao.getInstance().saveRecord(record);
            }
        }
    }
}
