/*
 * Applies the same select and deselect rules as the button listener, but fires on a tap on the
 * device frame. Since the tapped view is the frame, it changes the selected state through the held
 * view holder's button.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.me.model.MineDevice;

class DeviceBindClickListener implements View.OnClickListener {

    final DeviceAddAdapter adapter;
    final MineDevice device;
    final DeviceAddAdapter.DeviceViewHolder holder;
    final int position;

    DeviceBindClickListener(DeviceAddAdapter adapter, MineDevice device, DeviceAddAdapter.DeviceViewHolder holder,
                            final int position){
        this.adapter = adapter;
        this.device = device;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.selectListener!=null){

            // A bind value of 1 falls through both branches, so tapping a bound device's frame
            // changes nothing even though the frame stays clickable.
            if(device.getBind()==0){
                holder.button.setSelected(true);
                adapter.selectListener.onItemChecked(null, true, position);
            }else if(device.getBind()==2){
                holder.button.setSelected(false);
                adapter.selectListener.onItemChecked(null, false, position);
            }
        }
    }
}
