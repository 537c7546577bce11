/*
 * Handles the response that loads the list of devices available to add. The JSON string is parsed
 * into the activity's selectedDevices list, and entries already in deviceList are flagged as
 * bound. The list is then shown in a three-column grid whose adapter also gets the activity's
 * deviceAdapter. On error only a toast is shown and the list is left as it was.
 */
package com.zenvonix.me.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.ui.adapter.DeviceAddAdapter;
import com.google.gson.Gson;

import java.util.List;

class AddDeviceListCallback implements ApiCallbacks.ResultCallback<String> {
    final AddDeviceActivity activity;

    AddDeviceListCallback(AddDeviceActivity addDeviceActivity) {
        this.activity = addDeviceActivity;
    }

    @Override
    public void onSuccess(String result) {
        // The TypeToken subclass keeps the full generic type List<MineDevice>, so Gson builds
        // MineDevice objects rather than untyped maps.
        this.activity.selectedDevices = (List) new Gson().fromJson(result.toString(), new MineDeviceListTypeToken(this).getType());
        // Devices that are already bound are marked as such.
        for (int i = 0; i < this.activity.selectedDevices.size(); i++) {
            // contains() goes through MineDevice.equals, so what counts as already bound depends
            // on how that class defines equality.
            if (this.activity.deviceList.contains(this.activity.selectedDevices.get(i))) {
                this.activity.selectedDevices.get(i).setBind(1);
            }
        }
        // The grid uses the activity's stored activity reference as its context and lays out three
        // items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity.activity, 3);
        this.activity.recyclerView.setLayoutManager(gridLayoutManager);
        // addItemDecoration appends rather than replaces, so each onSuccess call adds one more
        // spacing decoration to the same RecyclerView.
        this.activity.recyclerView.addItemDecoration(new GridSpacingDecoration(3, AppUtils.dpToPx(5.0f), true));
        // The adapter holds the same selectedDevices list, so bind flags it changes are the ones
        // AddDeviceSubmitListener later reads.
        this.activity.recyclerView.setAdapter(new DeviceAddAdapter(this.activity.activity, this.activity.selectedDevices, this.activity.deviceAdapter));
    }

    @Override
    public void onError(int errorCode) {
        // The error code is not inspected; every failure shows the same load-failure message.
        this.activity.showToast(this.activity.getString(R.string.failure_load));
    }
}
