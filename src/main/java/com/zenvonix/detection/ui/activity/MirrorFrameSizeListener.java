/*
 * Progress callback that forwards only the current count to the activity's upgrade progress
 * display; the total is dropped.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.callback.Callback2;

class MirrorFrameSizeListener implements Callback2.ProgressCallback {
    final BaseMirrorPreviewActivityV3 activity;
    MirrorFrameSizeListener(BaseMirrorPreviewActivityV3 activity){
        this.activity=activity;
    }
    @Override
    public void onProgress(int total, int current) {
        activity.updateUpgradeProgress(current);
    }
}
