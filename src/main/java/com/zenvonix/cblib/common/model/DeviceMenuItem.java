package com.zenvonix.cblib.common.model;

import com.zenvonix.cblib.common.enums.TestDeviceType;

/** One row of the home screen's device menu: its picture, name, description and device type. */
public class DeviceMenuItem {
    public final int imgResId;
    public final int nameResId;
    public final int descResId;
    public final TestDeviceType deviceType;

    public DeviceMenuItem(int imgResId, int nameResId, int descResId, TestDeviceType deviceType) {
        this.imgResId = imgResId;
        this.nameResId = nameResId;
        this.descResId = descResId;
        this.deviceType = deviceType;
    }
}
