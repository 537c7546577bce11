/*
 * Gson type token for List<MineDevice>, used by AddDeviceListCallback to parse the device list; it
 * keeps a reference to that callback.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.me.model.MineDevice;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MineDeviceListTypeToken extends TypeToken<List<MineDevice>> {
    final AddDeviceListCallback callback;

    MineDeviceListTypeToken(AddDeviceListCallback addDeviceListCallback) {
        this.callback = addDeviceListCallback;
    }
}
