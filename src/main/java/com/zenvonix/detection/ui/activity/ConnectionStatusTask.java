/*
 * Runnable that asks the SDK whether it is connected, stores Online or Offline on the activity and
 * refreshes the status display with that value.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.v21.enums.CBMirrorStatus;

class ConnectionStatusTask implements Runnable {
    final BaseMirrorPreviewActivityV3 activity;
    ConnectionStatusTask(BaseMirrorPreviewActivityV3 activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.mirrorStatus = activity.sdk.isConnected() ? CBMirrorStatus.Online : CBMirrorStatus.Offline;
        activity.updateStatus(activity.mirrorStatus);
    }
}
