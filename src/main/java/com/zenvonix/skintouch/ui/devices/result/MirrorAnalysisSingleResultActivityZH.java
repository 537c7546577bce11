/*
 * Extends SingleResultActivityZH for mirror results. After the parent setup it gives the footer a
 * MirrorZHClickListener. When DEBUG is false and the intent's "uploadData" extra is true, it
 * builds a TestRecord from sectionModes for the current user and passes the result to
 * initUploadData.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.os.Bundle;

import com.zenvonix.cblib.common.cache.UploadDataBuilder;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.skintouch.ui.common.BaseApplication;

public class MirrorAnalysisSingleResultActivityZH extends SingleResultActivityZH{
    String logTag = MirrorAnalysisSingleResultActivityZH.class.getSimpleName();

    private boolean uploadEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so footerView already exists; setOnClickListener replaces any
        // listener the parent attached.
        footerView.setOnClickListener(new MirrorZHClickListener(this));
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
