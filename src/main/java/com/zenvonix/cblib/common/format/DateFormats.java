package com.zenvonix.cblib.common.format;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of the older screens: record days and titles, plan periods, image folders and
 * upload times.
 */
public final class DateFormats {

    private DateFormats() {
    }

    /** A record's day, used to match records by day. */
    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /** The month a records header stands for. */
    public static final SimpleDateFormat headerDateFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    /** Name of a day's image folder. */
    public static final SimpleDateFormat FOLDER_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    public static final SimpleDateFormat PLAIN = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
    /** Month and day in the Chinese style, as plan periods are shown in Chinese. */
    public static final SimpleDateFormat STYLED = new SimpleDateFormat("M月d日", Locale.getDefault());
    public static final SimpleDateFormat UPLOAD_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
}
