/*
 * Lists Bluetooth devices in a RecyclerView and, when there are none, replaces the list area with
 * a guide image. The host hands in device lists through setDevices before the view exists, or
 * through updateDevices afterwards. The inner adapter reads the shared devices field, and each
 * row's click listener reports its position to the registered selection callback.
 * createContentView must run before initView, which builds the list and sets the first guide state
 * from whatever setDevices stored.
 */
package com.zenvonix.detection.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvonix.cblib.common.widget.ListDividerDecoration;
import com.zenvonix.cblib.ui.base.BaseFragment;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.detection.R;

import java.util.ArrayList;
import java.util.List;

public class ScanDeviceFragment extends BaseFragment {

    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private DeviceAdapter adapter;
    private ImageView guideImage;
    private TextView titleView;
    private ViewGroup guideLayout;

    /**
     * Holds the caller's list itself, not a copy; adapter rows and DeviceClickListener positions
     * both index into it.
     */
    private List<BluetoothDevice> devices = new ArrayList<>();
    /**
     * Package-private so DeviceClickListener can read it; while it is null, row clicks are
     * ignored.
     */
    ApiCallbacks.DeviceSelectCallback deviceSelectedListener;

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initView() {
        // These lookups use contentView, which createContentView sets, so that method must have run
        // first.
        guideLayout = (ViewGroup) contentView.findViewById(R.id.ll_guide_view);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycle_view);
        guideImage = (ImageView) contentView.findViewById(R.id.guide_image);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        //STEP1、初始化并设置LayoutManager
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        //STEP2、设置分割线
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), 1));
        //STEP3、设置数据适配器
        adapter = new DeviceAdapter();
        recyclerView.setAdapter(adapter);
        // Devices passed to setDevices before the view existed are shown at once; otherwise the
        // guide stays up until updateDevices brings a non-empty list.
        if (devices != null && devices.size() > 0) {
            setGuideVisible(false);
        } else {
            setGuideVisible(true);
        }
    }

    private View contentView;

    @Override
    protected View createContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.frm_scan_device, null);
        return contentView;
    }

    /**
     * Only stores the list and never touches views or the adapter, so it can be called before
     * initView; a null or empty list keeps the previous one. Elements must be BluetoothDevice,
     * because the cast is unchecked and onBindViewHolder reads them as that type.
     */
    public <T> void setDevices(List<T> list) {
        if (list != null && list.size() > 0) {
            devices = (List<BluetoothDevice>) list;
        }
    }

    /**
     * true shows only the guide image and hides the title and list container; false does the
     * reverse.
     */
    public void setGuideVisible(boolean show) {
        if (show) {
            guideImage.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            guideLayout.setVisibility(View.GONE);
        } else {
            guideImage.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            guideLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setOnDeviceSelectedListener(ApiCallbacks.DeviceSelectCallback listener) {
        this.deviceSelectedListener = listener;
    }

    /**
     * Needs initView to have run, since it uses the views and the adapter. A non-empty list
     * replaces the stored one and redraws every row; a null or empty list only shows the guide and
     * leaves the stored list and rows as they were.
     */
    public <T> void updateDevices(List<T> list) {
        if (list != null && list.size() > 0) {
            devices = (List<BluetoothDevice>) list;
            setGuideVisible(false);
            adapter.notifyDataSetChanged();
        } else {
            setGuideVisible(true);
        }
    }

    class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return devices.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_layout, parent, false);
            return new DeviceViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof DeviceViewHolder) {
                DeviceViewHolder deviceHolder = (DeviceViewHolder) holder;
                BluetoothDevice device = devices.get(position);
                deviceHolder.nameView.setText(device.getName());
            }
        }
    }

    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.list_item_device_name);
            itemView.setOnClickListener(new DeviceClickListener(this, ScanDeviceFragment.this));
        }
    }
}
