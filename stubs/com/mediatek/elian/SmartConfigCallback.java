// Stand-in for the MediaTek Elian smart-connection SDK (com.mediatek.elian.SmartConfigCallback): a device found.
package com.mediatek.elian;

public interface SmartConfigCallback {
    void onSmartConfigResult(String foundIP, int foundPort);
}
