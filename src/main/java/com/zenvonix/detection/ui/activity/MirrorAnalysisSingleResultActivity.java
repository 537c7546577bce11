/*
 * When the "uploadData" extra is true and the shared DEBUG flag is off, it saves the parent's
 * sections as a new test record after the parent's onCreate, then queues their report and images
 * for upload under the id returned by saveRecord.
 */
package com.zenvonix.detection.ui.activity;

import android.os.Bundle;

import com.zenvonix.detection.dao.TestRecordDao;
import com.zenvonix.detection.model.TestRecord;

/**
 * 分析单页面结果图解。
 */
public class MirrorAnalysisSingleResultActivity extends SingleResultActivity {
    private String TAG = MirrorAnalysisSingleResultActivity.class.getSimpleName();

    private boolean uploadData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploadData = getIntent().getBooleanExtra("uploadData", false);
        if(!MirrorAnalysisResultActivity.DEBUG && uploadData) {
            TestRecord testRecord = new TestRecord();
            testRecord.setRecordList(sectionModes);
            initUploadData(TestRecordDao.getInstance().saveRecord(testRecord));
        }
    }
}
