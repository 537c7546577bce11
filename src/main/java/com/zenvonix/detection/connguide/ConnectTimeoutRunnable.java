/*
 * Ends a connection attempt after connectTimeoutMs. It clears the connecting flag and removes
 * pending copies of itself, reports failure when no session is live, and blanks the stored station
 * SSID once connectAttempts exceeds 2.
 */
package com.zenvonix.detection.connguide;

class ConnectTimeoutRunnable implements Runnable {
    final ConnGuideDialogFragment guide;

    ConnectTimeoutRunnable(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    @Override
    public void run() {
        guide.connecting = false;
        guide.handler.removeCallbacks(this);
        if (guide.mirrorConnection == null || !guide.mirrorConnection.isConnected()) {
            guide.onConnectionFailed();

            if (guide.connectAttempts > 2) {
                com.blankj.utilcode.util.SPUtils.getInstance().put("key_tcp_ip_sta", "");
                guide.connectAttempts = 0;
            }
        }
    }
}
