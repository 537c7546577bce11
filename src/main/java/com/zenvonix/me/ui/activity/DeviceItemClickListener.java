/*
 * Forwards a tap on a device list row to DeviceSelectCallback.onDeviceSelected with the adapter
 * position; the row view and id are ignored.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvonix.cblib.callback.ApiCallbacks;

/**
 * 设备列表点击事件
 */
class DeviceItemClickListener implements AdapterView.OnItemClickListener{
    final ApiCallbacks.DeviceSelectCallback outer;

    DeviceItemClickListener(ApiCallbacks.DeviceSelectCallback activity) {
        outer = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        outer.onDeviceSelected(position);
    }
}
