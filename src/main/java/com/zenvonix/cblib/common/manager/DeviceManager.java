package com.zenvonix.cblib.common.manager;

import android.util.SparseArray;

import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.device.connection.DeviceConnection;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens' device state: the device chosen (its type as stored by the device list), the
 * test groups it offers, the Mizi tester's connection and the last scores kept per level.
 */
public class DeviceManager {

    /** The device in use; type is its stored device type code. */
    public static class Device {
        public int type;
    }

    /** The test groups (dimensions) the screens offer, in the order they were set up. */
    public static class GroupManager {
        private final List<GroupDataDimension> groups = new ArrayList<>();

        public void setupGroup(GroupDataDimension dimension) {
            if (!groups.contains(dimension)) {
                groups.add(dimension);
            }
        }

        public List<GroupDataDimension> getGroups() {
            return groups;
        }
    }

    private static DeviceManager instance;
    private static final GroupManager groupManager = new GroupManager();
    private static final DeviceConnection connection = new DeviceConnection();

    private final Device device = new Device();
    private final SparseArray<Integer> scoreMap = new SparseArray<>();

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager();
        }
        return instance;
    }

    public static GroupManager getGroupManager() {
        return groupManager;
    }

    public static DeviceConnection getConnection() {
        return connection;
    }

    /** Reads the chosen device's type; the mirror when none was chosen. */
    public void init() {
        device.type = AppPrefs.getDeviceType(AppUtils.getContext());
        if (device.type <= 0) {
            device.type = TestDeviceType.TestDeviceTypeMirror.getCode();
        }
    }

    public Device getDevice() {
        return device;
    }

    /** Last scores kept per score level. */
    public SparseArray<Integer> getScoreMap() {
        return scoreMap;
    }

    /** Ends the test in progress, so the next one starts from a fresh connection. */
    public void reset() {
        connection.reset();
    }
}
