/*
 * Shows a three-column grid of eight test devices, each pairing an image with its TestDeviceType
 * code, and loads the current stored user. Item selection goes to deviceCallback, and the bottom
 * buttons are wired in initData2.
 */
package com.zenvonix.user.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.user.R;
import com.zenvonix.user.callback.ViewStateCallback;
import com.zenvonix.user.model.bean.LoginBean;
import com.zenvonix.user.view.adapter.LoginAddDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserLoginBindDeviceActivity extends UserLoginCommonActivity {
    /**
     * Added to in loadData and shared with the adapter.
     */
    List<LoginBean.DeviceBean<Integer>> devices = new ArrayList<>();
    RecyclerView deviceList;
    LoginUser loginUser = null;

    ViewStateCallback deviceCallback;

    @Override
    protected void initListeners() {
        deviceList = (RecyclerView) findViewById(R.id.rv);
        // Reads the user already saved by LoginUserStore, so it is null if none is stored.
        loginUser = LoginUserStore.getInstance(activity).getCurrentUser();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_add_device;
    }

    @Override
    protected void loadData() {
        devices.add(new LoginBean.DeviceBean<>(R.drawable.d_mizi1, TestDeviceType.TestDeviceTypeMizi.getCode()));
        devices.add(new LoginBean.DeviceBean<>(R.drawable.d_moist, TestDeviceType.TestDeviceTypeMoist.getCode()));
        devices.add(new LoginBean.DeviceBean<>(R.drawable.d_mirror, TestDeviceType.TestDeviceTypeMirror.getCode()));
        devices.add(new LoginBean.DeviceBean<>(R.drawable.d_rf, TestDeviceType.TestDeviceTypeRF.getCode()));
        devices.add(new LoginBean.DeviceBean<>(R.drawable.d_ipl, TestDeviceType.TestDeviceTypeIpl.getCode()));
        devices.add(new LoginBean.DeviceBean<>(R.drawable.d_radiant, TestDeviceType.TestDeviceTypeRadiantAnion.getCode()));
        devices.add(new LoginBean.DeviceBean<>(R.drawable.d_brush, TestDeviceType.TestDeviceTypeBrush.getCode()));
        devices.add(new LoginBean.DeviceBean<>(R.drawable.d_ultrasonic, TestDeviceType.TestDeviceTypeUltrasonic.getCode()));

        // Three columns with 5 dp spacing, converted to pixels, lay the eight devices out in rows
        // of 3, 3 and 2.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        deviceList.setLayoutManager(manager);
        deviceList.addItemDecoration(new GridSpacingDecoration(3, AppUtils.dpToPx(5.0F), true));
        // The adapter receives deviceCallback as it stands when loadData runs.
        deviceList.setAdapter(new LoginAddDeviceAdapter(activity, devices, deviceCallback));
    }

    @Override
    protected void initData2() {
        findViewById(R.id.btn_login).setOnClickListener(new BindDeviceClickListener(this));
        findViewById(R.id.tv_no_device).setOnClickListener(new SkipBindClickListener(this));
        // deviceCallback is set here, so the adapter in loadData gets a non-null value only if
        // this runs before loadData.
        deviceCallback = new DeviceItemCheckListener(this);
    }
}
