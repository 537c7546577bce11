/*
 * Deferred step for connectAfterDelay: runs the fragment's Wi-Fi check when the handler fires it.
 */
package com.zenvonix.detection.connguide;

class GuideConnectRunnable implements Runnable {
    final ConnGuideDialogFragment guide;

    GuideConnectRunnable(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        guide.checkWifiEnabled();
    }
}
