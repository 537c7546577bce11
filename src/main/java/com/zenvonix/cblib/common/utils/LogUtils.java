package com.zenvonix.cblib.common.utils;

/**
 * Logging of the older screens, through Logger; messages without a tag go under "LogUtils".
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(String msg) {
        Logger.debug(TAG, msg);
    }

    public static void debug(String msg) {
        Logger.debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger.error(tag, msg);
    }
}
