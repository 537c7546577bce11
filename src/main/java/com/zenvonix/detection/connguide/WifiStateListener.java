/*
 * Receives the enable-Wi-Fi result for checkWifiEnabled and continues to startConnection only when
 * Wi-Fi came on; a failure ends the flow without any message.
 */
package com.zenvonix.detection.connguide;

class WifiStateListener implements com.thanosfisherman.wifiutils.wifiState.WifiStateListener {
    final ConnGuideDialogFragment guide;

    WifiStateListener(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    @Override
    public void isSuccess(boolean state) {
        if (state) {
            guide.startConnection();
        }
    }
}
