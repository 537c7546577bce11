/*
 * Holds shared date and time formatters, a debug switch and a cache file path as static fields,
 * each set up once when the class first loads.
 */
package com.zenvonix.cblib.config;

import com.zenvonix.cblib.common.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    /**
     * Locale.getDefault() is read at class load, so every formatter here keeps that locale even if
     * the default changes later.
     */
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
    public static final SimpleDateFormat monthDayChineseFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    public static final SimpleDateFormat monthDayTimeFormat = new SimpleDateFormat("MM月dd HH:mm", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** dateFormat under the name the record screens use. */
    public static final SimpleDateFormat DATE_FORMAT = dateFormat;
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static boolean debugEnabled = false;
    /**
     * Built from FileUtils.getCacheDir() at class load with the name appended directly; no
     * separator is added here.
     */
    public static final String parameterSetPath = FileUtils.getCacheDir() + "SDK_parameter_Set_json";
}
