/*
 * Reacts to the bind button. For a device whose bind value is 0, it marks the button selected and
 * reports checked. For a bind value of 2, it clears the selection and reports unchecked. Other
 * values, such as 1, whose button the adapter disables, do nothing. Both calls pass null as the
 * view argument, so receivers identify the device by position.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.me.model.MineDevice;

class DeviceAddClickListener implements View.OnClickListener{


    final DeviceAddAdapter adapter;
    final MineDevice device;
    final int position;

    DeviceAddClickListener(DeviceAddAdapter adapter, MineDevice device, final int position){
        this.adapter = adapter;
        this.device = device;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.selectListener!=null){

            if(device.getBind()==0){
                v.setSelected(true);
                adapter.selectListener.onItemChecked(null, true, position);
            }else if(device.getBind()==2){
                v.setSelected(false);
                adapter.selectListener.onItemChecked(null, false, position);
            }
        }
    }
}
