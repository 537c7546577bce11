/*
 * Writes tagged messages to logcat when their level reaches the static logLevel. Debug, info and
 * error messages also go to an hourly file under logFileDir while StorageConfig.enabled is set.
 * writeLogToFile names the file from the current hour. appendToFile picks the target file and
 * writes through FileUtils.writeString under a lock on Log.class, since logFile is shared.
 */
package com.zenvonix.cblib.mirror.util;

import android.util.Log;

import com.zenvonix.cblib.mirror.device.StorageConfig;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class LogUtils {
    /**
     * With the default of Log.DEBUG (3), logVerbose at Log.VERBOSE (2) prints nothing until
     * setLogLevel is given 2 or lower.
     */
    private static int logLevel = Log.DEBUG;
    private static String logFileDir;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
    private static SimpleDateFormat dateFormatFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static File logFile;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogFileDir(String dir) {
        if (logLevel <= Log.DEBUG) {
            Log.d(TAG, "setLogFileDir:" + dir);
        }
        // The file name is appended directly to this value, so it needs a trailing separator.
        logFileDir = dir;
    }

    public static void logVerbose(String tag, String msg) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
            writeLogToFile("D/" + tag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, msg);
            writeLogToFile("I/" + tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg);
            writeLogToFile("E/" + tag, msg);
        }
    }

    /**
     * Synchronized because the two SimpleDateFormat instances are shared and are not thread-safe.
     */
    private static synchronized String currentHour() {
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

    private static synchronized String currentTimestamp() {
        return dateFormatFull.format(new Date(System.currentTimeMillis()));
    }

    public static void writeLogToFile(String tag, String msg) {
        if (StorageConfig.enabled) {
            // Each line is the full timestamp, tag and message separated by tabs. The hour-based
            // name starts a new file each clock hour.
            appendToFile(currentTimestamp() + "\t" + tag + "\t\t" + msg, logFileDir + currentHour() + ".log", true);
        }
    }

    /**
     * 将文本追加到文件中
     *
     * @param content  待写入文本
     * @param fileName 文件路径
     * @param append   true，追加，反之则覆盖
     */
    public static void appendToFile(String content, String fileName, boolean append) {
        synchronized (Log.class) {
            // A different fileName starts a new logFile. For the same fileName, a new name is
            // taken only once the file passes 200 MB (209,715,200 bytes): fileName plus a random
            // suffix of 0 to 99.
            if (logFile == null || !logFile.getPath().startsWith(new File(fileName).getPath())) {
                logFile = new File(fileName);
            } else if (logFile.exists() && logFile.length() > 200 * 1024 * 1024) {
                Random random = new Random();
                // The suffixed path still begins with fileName, so later calls keep using it until
                // it too passes 200 MB.
                logFile = new File(fileName + random.nextInt(100));
            }
            FileUtils.writeString(content + "\r\n", logFile, append);
        }
    }

    private static final String TAG = "CBLogUtils";
}
