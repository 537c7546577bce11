/*
 * Handles a finished capture from the mirror library. It stamps two timing fields on the preview
 * activity and then hands control back to it through prepareUi.
 */
package com.zenvonix.detection.ui.activity;

import android.util.SparseArray;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.model.CaptureInfo;
import com.zenvonix.cblib.mirror.callback.Callback2;

/**
 * Callback for capture result.
 */
class CaptureCallback implements Callback2.ValueCallback<SparseArray<CaptureInfo>> {
    final BaseMirrorPreviewActivityV3 activity;

    CaptureCallback(BaseMirrorPreviewActivityV3 ac) {
        this.activity = ac;
    }

    @Override
    public void onResult(SparseArray<CaptureInfo> photos) {
        // startTime holds the time elapsed since analysisStartTime, not a clock reading. For
        // example, a capture at 5300 ms after a start at 5000 ms stores 300.
        activity.startTime = System.currentTimeMillis() - activity.analysisStartTime;
        // lastEventTime, by contrast, is an absolute clock value.
        activity.lastEventTime = System.currentTimeMillis();
        Logger.debug(((CommonActivity) activity).TAG, "capture and download success but not analysis.");
        activity.prepareUi();
    }
}
