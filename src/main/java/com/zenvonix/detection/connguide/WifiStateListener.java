package com.zenvonix.detection.connguide;

class WifiStateListener implements com.thanosfisherman.wifiutils.wifiState.b_2 {
    final ConnGuideDialogFragment guide;

    WifiStateListener(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    /**
     * Continues to startConnection only on true; false does nothing.
     */
    @Override
    public void a(boolean state) {
        if (state) {
            guide.startConnection();
        }
    }
}
