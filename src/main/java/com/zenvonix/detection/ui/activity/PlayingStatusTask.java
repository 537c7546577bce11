/*
 * Runnable that marks the mirror as Playing on the activity and refreshes the status display with
 * that state.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.mirror.v21.enums.CBMirrorStatus;

class PlayingStatusTask implements Runnable {
    final BaseMirrorPreviewActivityV3 activity;
    PlayingStatusTask(BaseMirrorPreviewActivityV3 activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        activity.mirrorStatus = CBMirrorStatus.Playing;
        activity.updateStatus(activity.mirrorStatus);
    }
}
