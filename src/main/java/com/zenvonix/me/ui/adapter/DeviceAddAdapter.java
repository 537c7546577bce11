/*
 * Shows MineDevice entries as rows with an icon and a bind button, using one view type for all
 * rows. The device's bind value decides the button's state. A value of 1 disables it with the
 * click_false background; any other value restores the background captured when the holder was
 * built. Each bind installs two listeners, one on the device frame and one on the button, and both
 * report select or deselect to the shared ItemCheckListener.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemCheckListener;
import com.zenvonix.me.model.MineDevice;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DeviceAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private LayoutInflater inflater;
    private Context context;

    /**
     * Package-private so DeviceAddClickListener and DeviceBindClickListener can reach it at click
     * time.
     */
    ItemCheckListener selectListener;

    private List<MineDevice> devices;

    public enum ITEM_TYPE{
        TYPE_TOP,
        ITEM_CONTENT
    }

    public DeviceAddAdapter(Context context, List<MineDevice> devices, ItemCheckListener itemCheckListener) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.devices = devices;
        this.selectListener = itemCheckListener;
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports ITEM_CONTENT's ordinal, so onCreateViewHolder always builds a
        // DeviceViewHolder.
        return ITEM_TYPE.ITEM_CONTENT.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof DeviceViewHolder) {
            final MineDevice device = devices.get(position);
            final DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            viewHolder.icon.setImageURI(device.getIcon());

            if (device.getBind() == 1) {//已绑定，不可再次绑定
                viewHolder.button.setBackgroundResource(R.drawable.click_false);
                viewHolder.button.setClickable(false);
                viewHolder.button.setEnabled(false);
            } else {
                // A recycled holder may still carry the disabled background from an earlier bound
                // device, so the original background is put back explicitly.
                viewHolder.button.setBackgroundDrawable(viewHolder.buttonBackground);
                viewHolder.button.setClickable(true);
                viewHolder.button.setEnabled(true);
            }

            // New listeners are made on every bind so each carries the device and position of the
            // row it now shows.
            viewHolder.deviceLayout.setOnClickListener(new DeviceBindClickListener(this, device, viewHolder, position));
            viewHolder.button.setOnClickListener(new DeviceAddClickListener(this, device, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(inflater.inflate(R.layout.item_device_add, parent, false));
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder{

        SimpleDraweeView icon;
        Button button;
        FrameLayout deviceLayout;
        private Drawable buttonBackground;

        public DeviceViewHolder(View view){
            super(view);

            icon = (SimpleDraweeView) view.findViewById(R.id.iv_image);
            button = (Button) view.findViewById(R.id.btn);
            // Captured once, while the button still has its layout background and before any bind
            // can replace it.
            buttonBackground = button.getBackground();
            deviceLayout = (FrameLayout) view.findViewById(R.id.rl_device);
        }
    }

}
