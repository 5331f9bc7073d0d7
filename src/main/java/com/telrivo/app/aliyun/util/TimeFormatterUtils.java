package com.telrivo.app.aliyun.util;

import java.util.Locale;

public class TimeFormatterUtils {

    /**
     * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    public static String formatTime(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
