/*
 * Keeps a reference to the device activity and adds no methods to EmptyMarker.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.EmptyMarker;

class MeDeviceConnectCallback implements EmptyMarker {

    final MeDeviceMiziActivity activity;

    MeDeviceConnectCallback(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

}
