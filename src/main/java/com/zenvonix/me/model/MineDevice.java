package com.zenvonix.me.model;

import java.io.Serializable;

/**
 * A device model the user can own. bind: 0 not bound, 1 bound before, 2 picked now. Two entries
 * are the same device when their deviceId matches.
 */
public class MineDevice implements Serializable {
    private int deviceId;
    private String icon;
    private int bind;

    public int getDeviceId() {
        return deviceId;
    }

    public String getIcon() {
        return icon;
    }

    public int getBind() {
        return bind;
    }

    public void setBind(int bind) {
        this.bind = bind;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MineDevice && ((MineDevice) o).deviceId == deviceId;
    }

    @Override
    public int hashCode() {
        return deviceId;
    }
}
