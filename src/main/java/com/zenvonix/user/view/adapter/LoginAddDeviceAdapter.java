/*
 * Shows devices, each with a resource image and a checkbox, in a RecyclerView with a single row
 * type. Each bound row gets a click listener on its container and a change listener on its
 * checkbox. Both carry the row position and forward the new checked state to the ViewStateCallback
 * given at construction.
 */
package com.zenvonix.user.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.zenvonix.user.R;
import com.zenvonix.user.callback.ViewStateCallback;
import com.zenvonix.user.model.bean.LoginBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LoginAddDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<LoginBean.DeviceBean<Integer>> devices;
    private LayoutInflater inflater;
    /**
     * Package-visible so the two row listeners can reach it; it may be null, and both listeners
     * check for that before calling it.
     */
    ViewStateCallback itemListener;

    public enum ITEM_TYPE {
        TYPE_TOP,
        ITEM_CONTENT
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        CheckBox checkBox;
        FrameLayout container;

        public DeviceViewHolder(View view) {
            super(view);
            imageView = (SimpleDraweeView) view.findViewById(R.id.iv_image);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            container = (FrameLayout) view.findViewById(R.id.rl_device);
        }
    }

    public LoginAddDeviceAdapter(Context context, List<LoginBean.DeviceBean<Integer>> list, ViewStateCallback listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.devices = list;
        this.itemListener = listener;
    }

    @Override
    public int getItemCount() {
        return this.devices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(this.inflater.inflate(R.layout.item_login_add_device, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceViewHolder) {
            LoginBean.DeviceBean bean = this.devices.get(position);
            DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            viewHolder.imageView.setImageURI("res:///" + bean.getImagePath());
            // The old listener is detached before the checked state is restored from the bean, so
            // rebinding a recycled row does not report a change for the position it showed before.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(bean.isChecked());
            // New listeners are created on every bind so each captures the holder and the position
            // it now shows.
            viewHolder.container.setOnClickListener(new DeviceClickListener(this, viewHolder, position));
            viewHolder.checkBox.setOnCheckedChangeListener(new DeviceCheckedListener(this, viewHolder, position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the content type, so the instanceof check in onBindViewHolder passes
        // for every holder this adapter creates.
        return ITEM_TYPE.ITEM_CONTENT.ordinal();
    }
}
