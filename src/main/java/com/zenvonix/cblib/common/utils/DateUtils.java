/*
 * Date helpers built on java.util Calendar and Date: today's day, month and year, string parsing
 * and formatting, day differences, day offsets and a Chinese relative-time label. Parsing and
 * formatting send six common patterns to per-thread SimpleDateFormat instances held in ThreadLocal
 * fields, because a SimpleDateFormat keeps mutable state between calls; any other pattern gets a
 * new formatter each call. Day counts either truncate both instants to local midnight through
 * getStartOfDay or divide a raw millisecond gap by one day's length. parseDate never returns null:
 * empty input or a parse failure gives the current time, which the day-count methods then treat as
 * today.
 */
package com.zenvonix.cblib.common.utils;

import android.text.TextUtils;

import com.zenvonix.cblib.config.DateFormats;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具 </br>
 */
public class DateUtils {

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
    public static int getMonth() {
        // Calendar.MONTH is zero-based, so adding one gives 1 to 12; January returns 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
    /**
     * Ordered Sunday first, the order of Calendar.DAY_OF_WEEK, whose values run from 1 for Sunday
     * to 7, so index 0 corresponds to value 1.
     */
    public static String[] WEEK_NAMES = {"周日","周一","周二","周三","周四","周五","周六"};
    public static String DATE_PATTERN = "yyyy/MM/dd";
    /**
     * Returns Calendar.DAY_OF_WEEK, 1 for Sunday to 7 for Saturday; an unparseable day falls back
     * to today through parseDate.
     */
    public static int getWeekDay(String day, String format){
        Date date = parseDate(day, format);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The count is unsigned: a date three days ahead and one three days back both give 3. A null
     * date gives -1.
     */
    public static int daysFromNow(Date date)
    {
        if (date == null) {
            return -1;
        }
        Calendar today = getStartOfDay(System.currentTimeMillis());
        Calendar date1 = getStartOfDay(date.getTime());

        // Both sides are midnights, so the gap is whole days, but the division truncates: across a
        // daylight-saving change a 23-hour gap gives 0.
        return (int) (Math.abs(date1.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24));
    }
    public static int daysBetween(java.lang.String date1, java.lang.String date2) {
        // Both strings are read as yyyy-MM-dd and compared through the raw millisecond path, so
        // the result is unsigned.
        return daysBetween(DateUtils.parseDate(date1,"yyyy-MM-dd"),DateUtils.parseDate(date2,"yyyy-MM-dd"));
    }
    public static int daysFromNow(java.lang.String date, java.lang.String pattern) {
        return daysFromNow(DateUtils.parseDate(date, pattern));
    }
    public static Date subtractDays(Date date, int num) {
        // For example, num 2 subtracts 172,800,000 ms; a negative num moves the date forward.
        long time = date.getTime() - num * 24 * 60 * 60 * 1000L;
        return new Date(time);
    }
    /**
     * Keeps the date in the default time zone and zeroes the hour, minute, second and millisecond.
     */
    private static Calendar getStartOfDay(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
    public static String formatMinusDays(Date date, int offset) {
        // Shifts the date back offset days, then formats it with the shared DateFormats.dateFormat
        // formatter.
        return DateFormats.dateFormat.format(subtractDays(date, offset));
    }

    public static int daysBetween(Date start, Date end)
    {
        return daysBetween(start, end, false);
    }

    /**
     * With sameYear only DAY_OF_YEAR is compared, signed as end minus start, and the years are
     * ignored: start on day 10 and end on day 32 gives 22. Otherwise the unsigned millisecond gap
     * is truncated, so a gap of one day and 23 hours gives 1.
     */
    public static int daysBetween(Date start, Date end, boolean sameYear) {
        if (sameYear) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            int diffDay = calendar.get(Calendar.DAY_OF_YEAR);
            calendar = Calendar.getInstance();
            calendar.setTime(end);
            return calendar.get(Calendar.DAY_OF_YEAR) - diffDay;
        } else {
            long timeDiff = start.getTime();
            return (int) ((Math.abs(end.getTime() - timeDiff)) / (1000 * 60 * 60 * 24));
        }
    }

    /**
     * 哪天已经有多少天
     */
    public static int daysSince(java.lang.String date) {
        // Both dates are truncated to local midnight, so the year counts and the time of day does
        // not. The count is signed (date minus today): RfMainAdapter passes the next care day.
        Date past = DateUtils.parseDate(date, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(past);
        // Rounding instead of truncating absorbs a 23- or 25-hour day across a daylight-saving
        // change: 23/24 rounds to 1.
        return (int) Math.round((getStartOfDay(calendar.getTimeInMillis()).getTimeInMillis()
                - getStartOfDay(System.currentTimeMillis()).getTimeInMillis()) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * Only a positive num moves the date; zero or a negative num returns the same instant.
     */
    public static Date addDays(Date date, int num)
    {
        long time = date.getTime();
        if (num > 0)
            time += num * 24 * 60 * 60 * 1000L;
        return new Date(time);
    }
    /**
     * Null gives "未知". On the same calendar day it reports minutes, at least 1, then whole hours:
     * 30 seconds ago gives "1分钟前", 90 minutes ago "1小时前". On other days it gives 1 "昨天", 2 "前天", 3
     * to 10 "N天前", and beyond 10 the yyyy-MM-dd date. A later day gives a negative count that
     * matches no branch, so the result stays "".
     */
    public static String getRelativeTimeDesc(Date date) {
        String desc = "";
        if (date == null){
            return "未知";
        }
        Calendar calendar = Calendar.getInstance();
        // The two instants fall on the same local calendar day when their yyyy-MM-dd strings
        // match.
        if (dateFormat.get().format(calendar.getTime()).equals(dateFormat.get().format(date))) {
            int hourOfDay = (int) ((calendar.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
            if (hourOfDay == 0) {
                desc = Math.max((calendar.getTimeInMillis() - date.getTime()) / (1000 * 60), 1) + "分钟前";
            } else {
                desc = hourOfDay + "小时前";
            }
        } else {
            // Day numbers here come from local midnights, so they follow default time zone day
            // boundaries. The hour/minute branch is still
            // repeated below.
            long start = getStartOfDay(date.getTime()).getTimeInMillis();
            long end = getStartOfDay(calendar.getTimeInMillis()).getTimeInMillis();
            int days = (int) Math.round((end - start) / (1000.0*60*60*24));
            if (days == 0) {
                int hourOfDay = (int) ((calendar.getTimeInMillis() - date.getTime()) / (1000 * 60 * 60));
                if (hourOfDay == 0) {
                    desc = Math.max((calendar.getTimeInMillis() - date.getTime()) / (1000 * 60), 1) + "分钟前";
                } else {
                    desc = hourOfDay + "小时前";
                }

            } else if(days == 1) {
                desc = "昨天";
            } else if(days == 2) {
                desc = "前天";
            }
            else if (days > 2 && days <= 10) {
                desc = days + "天前";
            }
            else if (days > 10)
            {
                desc = dateFormat.get().format(date);
            }
        }
        return desc;
    }
    /**
     * Counts the given date as day one: num 3 adds two days, and a num of 1 or less leaves the
     * date unchanged.
     */
    public static Date addDaysFromStart(Date date, int num)
    {
        long time = date.getTime();
        if (num > 0)
            time += (num-1) * 24 * 60 * 60 * 1000L;
        return new Date(time);
    }

    public static java.sql.Date toSqlDate(long date) {
        return new java.sql.Date(date);
    }
    /**
     * Starts from the current Calendar, so the time of day is carried over from now; month is
     * 1-based.
     */
    public static Date getFirstDayOfMonth(int year, int month){
        Calendar calendar =  Calendar.getInstance();
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * A null date or format gives null. The six patterns are matched ignoring case, so
     * "yyyy-mm-dd" is also written with the cached yyyy-MM-dd formatter.
     */
    public static String formatDate(Date date, String format) {
        if (date == null || format == null) {
            return null;
        }
        if (format.equalsIgnoreCase("MM-dd"))
            return monthDayFormat.get().format(date);
        else if (format.equalsIgnoreCase("yyyy-MM-dd"))
            return dateFormat.get().format(date);
        else if (format.equalsIgnoreCase("yyyy-MM-dd HH:mm:ss"))
            return dateTimeFormat.get().format(date);
        else if (format.equalsIgnoreCase("MM月dd日"))
            return chineseMonthDayFormat.get().format(date);
        else if (format.equalsIgnoreCase("yyyy年MM月dd日"))
            return chineseDateFormat.get().format(date);
        else if (format.equalsIgnoreCase("HH:mm"))
            return timeFormat.get().format(date);
        // Any other pattern gets a new formatter in the default locale, while parseDate uses
        // Locale.CHINA for the same case.
        return new SimpleDateFormat(format).format(date);
    }
    public static Date getLastDayOfMonth(int year, int month){
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 first so that, when today is the 31st, asking for February does not
        // roll into March when getActualMaximum computes the fields; a leap year's February then
        // ends on 29.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    public static Date parseDate(java.lang.String date) {
        // The empty format counts as missing in parseDate, so this overload returns the current
        // time.
        return parseDate(date,"");
    }
    public static Date parseDate(java.lang.String date, java.lang.String format) {
        // Returned on empty input or on any parse error, so callers never receive null.
        Date result = new Date();
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format))
            return result;
        try {
            if (format.equalsIgnoreCase("MM-dd"))
                return monthDayFormat.get().parse(date);
            else if (format.equalsIgnoreCase("yyyy-MM-dd"))
                return dateFormat.get().parse(date);
            else if (format.equalsIgnoreCase("yyyy-MM-dd HH:mm:ss"))
                return dateTimeFormat.get().parse(date);
            else if (format.equalsIgnoreCase("MM月dd日"))
                return chineseMonthDayFormat.get().parse(date);
            else if (format.equalsIgnoreCase("yyyy年MM月dd日"))
                return chineseDateFormat.get().parse(date);
            else if (format.equalsIgnoreCase("HH:mm"))
                return timeFormat.get().parse(date);
            // Uncached patterns are parsed with a new formatter in Locale.CHINA.
            return new SimpleDateFormat(format, Locale.CHINA)
                    .parse(date);
        } catch (Exception e) {
            Logger.error("getDateFormFormat error", e.toString());
        }
        return result;
    }

    /**
     * Each ThreadLocal subclass builds its formatter lazily on a thread's first get, so every
     * thread uses its own instance.
     */
    static class DateTimeFormatLocal extends ThreadLocal<SimpleDateFormat>{
        protected SimpleDateFormat initialValue(){
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    }
    private final static ThreadLocal<SimpleDateFormat> dateTimeFormat = new DateTimeFormatLocal();
    static class YmdDateFormat extends ThreadLocal<SimpleDateFormat>{
        protected SimpleDateFormat initialValue(){
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    }
    private final static ThreadLocal<SimpleDateFormat> dateFormat = new YmdDateFormat();
    static class MdDateFormat extends ThreadLocal<SimpleDateFormat>{
        protected SimpleDateFormat initialValue(){
            return new SimpleDateFormat("MM-dd");
        }
    }
    private final static ThreadLocal<SimpleDateFormat> monthDayFormat = new MdDateFormat();
    static class ChineseMdDateFormat extends ThreadLocal<SimpleDateFormat>{
        protected SimpleDateFormat initialValue(){
            return new SimpleDateFormat("MM月dd日");
        }
    }
    private final static ThreadLocal<SimpleDateFormat> chineseMonthDayFormat = new ChineseMdDateFormat();
    static class HourMinuteDateFormat extends ThreadLocal<SimpleDateFormat>{
        protected SimpleDateFormat initialValue(){
            return new SimpleDateFormat("HH:mm");
        }
    }
    private final static ThreadLocal<SimpleDateFormat> timeFormat = new HourMinuteDateFormat();
    static class ChineseYmdDateFormat extends ThreadLocal<SimpleDateFormat>{
        protected SimpleDateFormat initialValue(){
            return new SimpleDateFormat("yyyy年MM月dd日");
        }
    }
    private final static ThreadLocal<SimpleDateFormat> chineseDateFormat = new ChineseYmdDateFormat();
    static class DefaultDateFormat extends ThreadLocal<SimpleDateFormat>{
        protected SimpleDateFormat initialValue(){
            return new SimpleDateFormat("");
        }
    }
    private final static ThreadLocal<SimpleDateFormat> dateFormatAlt = new DefaultDateFormat();

    /**
     * Pads to at least two digits: 7 gives "07", 123 gives "123", -5 gives "-05".
     */
    public static String formatTwoDigits(int d)  {
        DecimalFormat df = new DecimalFormat("00");
        return df.format(d);
    }

    /** Days from today to a yyyy-MM-dd date; -1 when there is no date. */
    public static int daysFromToday(String date) {
        // Null or empty gives -1, the same as daysFromNow on a null date; without this check
        // parseDate would return now and the result would be 0.
        if (TextUtils.isEmpty(date)) {
            return -1;
        }
        return daysFromNow(date, "yyyy-MM-dd");
    }
}
