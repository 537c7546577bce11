package com.zenvonix.me.util;

import com.zenvonix.cblib.common.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats the server's message times ("yyyy-MM-dd HH:mm:ss") for display.
 */
public class TimeFormatter {

    /**
     * "5分钟前", "昨天", ... as DateUtils.getRelativeTimeDesc gives it.
     */
    public static String formatRelativeTime(String time) throws ParseException {
        return DateUtils.getRelativeTimeDesc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time));
    }
}
