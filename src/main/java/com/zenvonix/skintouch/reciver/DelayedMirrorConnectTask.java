/*
 * Runnable posted by NetWorkChangedReceiver. It runs the DetectionDataSyncManager uploads and
 * starts detection sync, then sets the receiver's reconnected flag.
 */
package com.zenvonix.skintouch.reciver;

import android.content.Context;

import com.zenvonix.skintouch.mirror.DetectionDataSyncManager;

class DelayedMirrorConnectTask implements Runnable {
    final NetWorkChangedReceiver receiver;
    final Context context;

    DelayedMirrorConnectTask(NetWorkChangedReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        DetectionDataSyncManager.getInstance().uploadAllData(false);
        DetectionDataSyncManager.getInstance().uploadPendingImages();
        DetectionDataSyncManager.getInstance().uploadNursePlan(this.context);
        DetectionDataSyncManager.getInstance().startDetectionSync();
        // Set only after every call above has returned, so a sync call that throws leaves the flag
        // false.
        this.receiver.reconnected = true;
    }
}
