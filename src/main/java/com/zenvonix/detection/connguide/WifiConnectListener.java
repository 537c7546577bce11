/*
 * Receives the Wi-Fi join result for onDeviceSelected: success continues to startConnection, and
 * failure goes to the fragment's shared failure path.
 */
package com.zenvonix.detection.connguide;

class WifiConnectListener implements com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener {
    final ConnGuideDialogFragment guide;

    WifiConnectListener(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    @Override
    public void isSuccessful(boolean b) {
        if (b) {
            guide.startConnection();
        } else {
            guide.onConnectionFailed();
        }
    }
}
