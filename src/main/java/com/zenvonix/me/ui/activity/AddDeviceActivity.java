/*
 * Screen for adding devices to the current user. initListeners looks up the title bar, recycler
 * view and confirm button. initData2 attaches the close, check-change and submit listeners to
 * those views, so it needs initListeners to have run first. loadData takes the device list passed
 * in by the caller and requests the user summary, whose result goes to AddDeviceListCallback.
 */
package com.zenvonix.me.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemCheckListener;
import com.zenvonix.me.model.MineDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备Activity
 */
public class AddDeviceActivity extends CommonActivity {
    RecyclerView recyclerView;
    TitleBar titleBar;
    Button ensureButton;

    List<MineDevice> deviceList;  //设备列表
    /**
     * Devices the user has ticked; loadData resets it to an empty list each time it runs.
     */
    List<MineDevice> selectedDevices;
    int userId;
    /**
     * Typed as the ItemCheckListener interface but holds the DeviceCheckChangeListener created in
     * initData2.
     */
    ItemCheckListener deviceAdapter;
    StringBuffer textBuffer = new StringBuffer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_add_device;
    }

    @Override
    protected void loadData() {
        deviceList = new ArrayList<>();
        selectedDevices = new ArrayList<>();
        userId = GeneralUtil.getCurrentUserId();

        // Replaces the empty list created above with the caller's serialized list; it is null when
        // the intent has no "deviceList" extra.
        deviceList = (List<MineDevice>) getIntent().getSerializableExtra("deviceList");
        MeApiClient apiClient = new MeApiClient();
        apiClient.getUserSummary(userId, new AddDeviceListCallback(this));
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new AddDeviceCloseListener(this));
        deviceAdapter = new DeviceCheckChangeListener(this);
        ensureButton.setOnClickListener(new AddDeviceSubmitListener(this));
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        ensureButton = (Button) findViewById(R.id.btn_ensure);
    }
}
