/*
 * Writes log lines both to logcat and to per-hour files, filtered by one static level that uses
 * Android's priority numbers. Each level method checks the threshold, logs to logcat, then calls
 * writeLog. writeLog prefixes a timestamp and tag and appends to a file named after the current
 * hour. Date formatting and file writes synchronize on Log.class, so threads do not interleave
 * lines or share a SimpleDateFormat at the same moment.
 */
package com.zenvonix.cblib.common.utils;

import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Logger {
    private static String tag = "ZenvoNix";
    /**
     * 3 is Log.DEBUG, so by default only verbose messages are dropped.
     */
    private static int level = 3;
    static SimpleDateFormat hourFormat = new SimpleDateFormat("yyyy-MM-dd HH",
            Locale.getDefault());
    static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static String logFileDir;

    public static void setLevel(int level) {
        Logger.level = level;
    }

    public static void setLogFileDir(String logFileDir) {
        // This message goes to logcat only, not to a file.
        if (level <= Log.DEBUG) {
            Log.d(tag, "setLogFileDir:" + logFileDir);
        }
        Logger.logFileDir = logFileDir;
    }

    public static void info(String tag, String msg) {
        if (level <= Log.INFO) {
            Log.i(tag, msg);
            writeLog("I/" + tag, msg);
        }
    }

    public static void writeLog(String tag, String msg) {
        // Until the app sets the folder, lines go to the log folder that the app sets.
        if (logFileDir == null) {
            logFileDir = FileUtils.getLogDir();
        }
        // One file per hour: the hour pattern plus ".log" inside logFileDir. A line looks like
        // timestamp, tab, prefixed tag, two tabs, then the message.
        writeToFile(currentTimestamp() + "\t" + tag + "\t\t" + msg,
                logFileDir + currentLogFileName(), true);
    }

    public static void warn(String tag, String msg) {
        if (level <= Log.WARN) {
            Log.w(tag, msg);
            writeLog("W/" + tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (level <= Log.DEBUG) {
            Log.d(tag, msg);
            writeLog("D/" + tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        // A null message is dropped before the level check, so nothing is logged at all.
        if (msg == null) {
            return;
        }
        if (level <= Log.ERROR) {
            Log.e(tag, msg);
            writeLog("E/" + tag, msg);
        }
    }

    public static void logThrowable(String title, Throwable e) {
        if (e != null) {
            error(title, e.toString());
        }
    }

    public static void writeToFile(String msg, String filePath, boolean append) {
        // SimpleDateFormat and file appends are not safe to share across threads, so every such
        // use holds this same lock.
        synchronized (Log.class) {
            try {
                msg = msg + "\r\n";
                FileUtils.writeString(msg, filePath, append);
            } catch (Exception e) {
                // A failed write is only printed. It never reaches the caller.
                e.printStackTrace();
            }
        }
    }

    private static String currentTimestamp() {
        synchronized (Log.class) {
            return dateTimeFormat
                    .format(new Date(System.currentTimeMillis()));
        }
    }

    private static String currentLogFileName() {
        synchronized (Log.class) {
            return hourFormat.format(new Date(System
                    .currentTimeMillis())) + ".log";
        }
    }

    public static void logException(Exception ex) {
        error(tag, ex.toString());
    }

    public static void logError(String message) {
        error(tag, message);
    }

    /** debug, under the short name the views call. */
    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        // With the default level this never runs, because verbose (2) is below 3.
        if (level <= Log.VERBOSE) {
            Log.v(tag, msg);
            writeLog("V/" + tag, msg);
        }
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String msg) {
        info(tag, msg);
    }

    public static void exception(String title, Throwable e) {
        logThrowable(title, e);
    }
}
