package com.telrivo.app.aliyun.util;

/**
 * Drops taps that follow the previous one too closely.
 */
public class FastClickUtil {
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when the last accepted tap was less than 500 ms ago. An accepted tap is recorded.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * True while another button was tapped less than 500 ms ago, so the record button ignores a
     * touch that overlaps it. Nothing is recorded, so the down and up of one touch both pass.
     */
    public static boolean isRecordWithOtherClick() {
        return System.currentTimeMillis() - lastClickTime < MIN_CLICK_DELAY_TIME;
    }
}
