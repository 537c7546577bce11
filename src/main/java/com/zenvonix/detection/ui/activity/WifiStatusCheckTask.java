/*
 * Runnable that runs the activity's Wi-Fi status check only while the activity is not paused; when
 * paused it does nothing.
 */
package com.zenvonix.detection.ui.activity;

class WifiStatusCheckTask implements Runnable {
    private final BaseMirrorPreviewActivityV3 activity;
    WifiStatusCheckTask(BaseMirrorPreviewActivityV3 activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        if (!activity.paused) {
            activity.checkWifiStatusTask();
        }
    }
}
