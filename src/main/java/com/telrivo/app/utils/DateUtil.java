package com.telrivo.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting for server times, which come as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or epoch
 * milliseconds.
 */
public class DateUtil {

    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Reformats a server time with pattern; an unreadable time is returned unchanged.
     */
    public static String dateStr(String time, String pattern) {
        Date date = parse(time);
        return date == null ? (time == null ? "" : time) : date2Str(date, pattern);
    }

    /**
     * How long ago the time was: 刚刚, N分钟前, N小时前, N天前 (under 30 days), else the date.
     */
    public static String fromToday(String time) {
        Date date = parse(time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (seconds < 60) {
            return "刚刚";
        } else if (seconds < 3600) {
            return seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30 * 86400L) {
            return seconds / 86400 + "天前";
        }
        return date2Str(date, "yyyy-MM-dd");
    }

    /**
     * A count of seconds as hh:mm:ss (hours are not capped at 24).
     */
    public static String howLongSinceMidnight(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        if (TextUtils.isDigitsOnly(time)) {
            return new Date(Long.parseLong(time));
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
