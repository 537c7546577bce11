/*
 * Writes log lines to Android Log under the one tag "CBSocket", with the caller's subTag inside
 * the message, filtered by a static level threshold. Each call also builds a timestamped line and
 * an hourly file name under logDir and passes both to writeFile. The date formatters are shared
 * static objects, locked on every use.
 */
package com.zenvonix.cblib.util;

import android.util.Log;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class SocketLogger {

    private static final String TAG2 = "CBSocket";

    /**
     * Android priorities rise with severity, so a call is logged when the threshold is at or below
     * its priority. The default DEBUG lets debug, info and error through, while Log.ERROR keeps
     * only error().
     */
    private static int level = Log.DEBUG;
    private static String logDir;

    public static void setLevel(int logLevel){
        level = logLevel;
    }

    public static void setLogDir(String path){
        logDir = path;
    }

    public static void debug(String subTag, Object message){
        if(level <= Log.DEBUG){
            Log.d(TAG2,subTag+" "+message.toString());
            // logDir is concatenated as is, so it needs its own trailing separator, and a null
            // logDir gives a name beginning with "null".
            writeFile(getTimestamp() + "\t" + subTag + "\t" + message.toString(), logDir + "socket_" + getHourStamp() +".log",true);
        }
    }

    public static void error(String subTag, String message){
        if(level <= Log.ERROR){
            Log.e(TAG2, subTag+"\t"+message);
            writeFile(getTimestamp() + "\t" + subTag + "\t" + message, logDir + "socket_" + getHourStamp() +".log", true);
        }
    }

    public static void info(String subTag, Object message){
        if(level <= Log.INFO){
            Log.i(TAG2,subTag+" "+message.toString());
            writeFile(getTimestamp() + "\t" + subTag + "\t" + message.toString(), logDir + "socket_" + getHourStamp() +".log", true);
        }
    }

    /**
     * 日志文件写入，目前为空操作
     */
    public static void writeFile(String txt, String filename, boolean append) {
    }

    static SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault());
    static SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private static String getHourStamp(){
        // SimpleDateFormat keeps internal state while formatting, so each shared instance is
        // locked while in use.
        synchronized (df1) {
            return df1.format(new Date(System.currentTimeMillis()));
        }
    }

    private static String getTimestamp(){
        synchronized (df2) {
            return df2.format(new Date(System.currentTimeMillis()));
        }
    }
}
