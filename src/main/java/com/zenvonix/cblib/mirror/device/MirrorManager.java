/*
 * Holds process-wide library state. init stores the Application, points FileUtils at a storage
 * home directory, and sets levels and directories for LogUtils and SocketLogger. getDevice lazily
 * creates one shared MirrorSession. All fields are static, so every MirrorManager instance sees
 * the same device. getDeviceForVersion falls back to getDevice with the stored Application, which
 * is still null if init has not run.
 */
package com.zenvonix.cblib.mirror.device;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zenvonix.cblib.mirror.common.enums.AiDirectSeriesVersion;
import com.zenvonix.cblib.mirror.util.FileUtils;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.cblib.util.SocketLogger;

import java.io.File;

/**
 * 镜子管理类
 */
public class MirrorManager {
    /** 单实例 */
    private static MirrorManager instance;
    /** 同步锁 */
    private static final Object lock = new Object();
    // 设备
    private static MirrorDevice device;
    // 系列版本
    private static AiDirectSeriesVersion seriesVersion;
    //Application
    private static Application application;

    /**
     * 获得实例。
     * @return MirrorManager 单实例
     */
    public static MirrorManager getInstance() {
        // Lazily creates the single instance, checking again inside the class lock so that two
        // racing threads create only one.
        if (instance == null) {
            synchronized(MirrorManager.class) {
                if (instance == null) {
                    instance = new MirrorManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化AiDirect框架
     * @param application Context
     * @param config StorageConfig
     * @param debugMode 调试模式
     */
    public static void init(Application application, StorageConfig config, boolean debugMode) {
        MirrorManager.application = application;
        // A null config falls back to a home dir named "camera" under MirrorLab on external
        // storage, with an empty tag.
        if (config == null) {
            config = createDefaultConfig();
        }
        FileUtils.setBaseDir(config.getHomeDir().toString());
        // 设置调试模式
        LogUtils.setLogLevel(debugMode ? Log.DEBUG : Log.ERROR);
        LogUtils.setLogFileDir(FileUtils.getLogDir());
        // This uses the same rule as LogUtils: DEBUG when debugMode is true, otherwise ERROR.
        SocketLogger.setLevel(debugMode ? Log.DEBUG : Log.ERROR);
        SocketLogger.setLogDir(FileUtils.getLogDir());
    }

    private static StorageConfig createDefaultConfig() {

        StorageConfig.Builder builder = StorageConfig.builder();
        // 主目录
        builder.setHomeDir(new File(Environment.getExternalStorageDirectory()
                .getAbsoluteFile()
            + "/MirrorLab/", "camera"));
        // tag为空
        builder.setTag("");
        return builder.build();
    }

    /**
     * 获得设备
     * @param context Context
     * @param config StorageConfig
     * @return MirrorDevice 设备
     */
    public static MirrorDevice getDevice(Context context, StorageConfig config) {
        // The context is used only on first creation; config is not read here, and later calls
        // return the existing session whatever context they pass.
        if (device == null) {
            synchronized(lock) {
                if (device == null) {
                    device = new MirrorSession(context);
                }
            }
        }
        // This is reset to the first version on every call, even when the session already exists.
        seriesVersion = AiDirectSeriesVersion.AiDirectVersionOfFirst;
        return device;
    }

    /**
     * 获得设备
     *
     * @param version AiDirectSeriesVersion
     * @return MirrorDevice 设备
     */
    public MirrorDevice getDeviceForVersion(AiDirectSeriesVersion version) {
        // This check is unlocked, but getDevice repeats it under the lock, so a race here still
        // yields one session.
        if (device == null) {
            device = getDevice(application,null);
        }
        return device;
    }

}
