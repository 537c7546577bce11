/*
 * Shows a single mirror analysis result on top of SingleResultActivity. Once the parent setup has
 * run, and only when DEBUG is false and the intent's "uploadData" extra is true, it wraps
 * sectionModes in a TestRecord for the current user and passes the built payload to
 * initUploadData.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.os.Bundle;

import com.zenvonix.cblib.common.cache.UploadDataBuilder;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.skintouch.ui.common.BaseApplication;

public class MirrorAnalysisSingleResultActivity extends SingleResultActivity{
    private String logTag = MirrorAnalysisSingleResultActivity.class.getSimpleName();
    
    private boolean uploadEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because the parent setup fills sectionModes, which the upload below
        // reads.
        super.onCreate(savedInstanceState);
        uploadEnabled = getIntent().getBooleanExtra("uploadData", false);
        if (!DEBUG) {
            if (uploadEnabled) {
                TestRecord data = new TestRecord();
                data.setSections(sectionModes);
                UploadDataBuilder builder = new UploadDataBuilder(this, BaseApplication.getInstance().getUserId());
                initUploadData(builder.build(data));
            }
        }
    }
}
