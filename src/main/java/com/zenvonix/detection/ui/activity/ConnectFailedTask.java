/*
 * Runnable run after a failed mirror connection: it re-lays out the preview surface, marks the
 * mirror Offline, refreshes the status display and shows a connect-failed toast.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.v21.enums.CBMirrorStatus;
import com.zenvonix.detection.R;

class ConnectFailedTask implements Runnable {
    private final BaseMirrorPreviewActivityV3 activity;
    ConnectFailedTask(BaseMirrorPreviewActivityV3 activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.awaitSurfaceLayout(true);
        activity.mirrorStatus = CBMirrorStatus.Offline;
        activity.updateStatus(activity.mirrorStatus);
        activity.showToast(R.string.mirror_test_connect_failed);
    }
}
