/*
 * Keeps counters shown in TextViews in step with user actions. Each add or reduce method reads the
 * current text, parses the number out of it, adjusts it and writes it back through
 * getNumberToString, which prints values under 10000 as plain integers and larger ones as tenths
 * of ten thousand with a W suffix. Once the text contains W, the methods leave it alone, except
 * reduceOneTotalNum, which steps a whole-W label down one tier using the static map. The Pop
 * variants expect text with three characters after the number, and the Community variants three
 * characters before it and one after; both rebuild the text from the format string ad.
 */
package com.telrivo.app.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 计数显示工具：
 * 1.一万以下为正常计数；
 * 2.一万及以上显示为保留一位小数的W（四舍五入）；
 * 3.已显示为W时不再加减计数。
 */
public class StatisticsNumberUtil {

    private static final int TOTAL_NUMBER = 10000;//1W
    /**
     * Last plain value; the add methods turn it straight into the label "1W" instead of calling
     * getNumberToString(10000), which would give "1.0W".
     */
    private static final int TOTAL_NUMBER_ONE = 9999;//9999
    private static final String TOTAL_NUMBER_W = "W";

    /**
     * Maps a whole-W label to the label one step below it and is read only by reduceOneTotalNum;
     * keys exist for 1W through 7W, e.g. "3W" goes back to "2.9W".
     */
    private static final Map<String, String> map = new HashMap<String, String>();

    static {
        map.put("1W", "9999");
        map.put("2W", "1.9W");
        map.put("3W", "2.9W");
        map.put("4W", "3.9W");
        map.put("5W", "4.9W");
        map.put("6W", "5.9W");
        map.put("7W", "6.9W");
    }

    public static void addOneTotalNum(TextView tv) {
        String count = tv.getText().toString();
        // Text already in W form is not incremented, since the exact count can no longer be read
        // from it.
        if (!count.contains(TOTAL_NUMBER_W)) {
            // Integer.valueOf throws NumberFormatException if the text is empty or not a plain
            // integer.
            int num = Integer.valueOf(count);
            if (num == TOTAL_NUMBER_ONE) {
                tv.setText("1W");
            } else {
                num += 1;
                tv.setText(getNumberToString(num));
            }
        }
    }

    public static void reduceOneTotalNum(TextView tv) {
        String count = tv.getText().toString();
        if (!count.contains(TOTAL_NUMBER_W)) {
            // Plain counts go down by one; a count of 0 is shown as "-1".
            tv.setText(getNumberToString(Integer.valueOf(count) - 1));
        } else if (!count.contains(".")) {
            // 整万时回退到上一档显示
            tv.setText(map.get(count));
        }
    }

    public static String addHomeCommentTotalNum(String count) {
        return "";
    }

    public static String reduceHomeCommentTotalNum(String count) {
        return "";
    }

    /**
     * Same rule as addOneTotalNum: 9999 becomes "1W", other plain counts go up by one, and W text
     * is left as is.
     */
    public static void addHomeCommentTotalNum(TextView tv) {
        if (!tv.getText().toString().contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(tv.getText().toString());
            if (count == TOTAL_NUMBER_ONE) {
                tv.setText("1W");
            } else {
                count += 1;
                tv.setText(getNumberToString(count));
            }
        }
    }

    public static void reduceHomeCommentTotalNum(TextView tv) {
        if (!tv.getText().toString().contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(tv.getText().toString());
            tv.setText(getNumberToString(count - 1));
        }
    }

    /**
     * Subtracts num in one step and the result is not clamped, so a count of 3 minus 5 shows "-2".
     */
    public static void reduceHomeCommentTotalNum(TextView tv, int num) {
        if (!tv.getText().toString().contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(tv.getText().toString());
            tv.setText(getNumberToString(count - num));
        }
    }

    public static void addPopCommentTotalNum(TextView tv, String ad) {
        String newStr = tv.getText().toString();
        // The placeholder text for zero comments is replaced by the first count, formatted into
        // ad.
        if (TextUtils.equals(newStr, "暂无评论")) {
            tv.setText(String.format(ad, getNumberToString(1)));
        } else {
            // Cuts off the three characters that ad places after the number; text shorter than
            // three characters throws StringIndexOutOfBoundsException.
            String s = newStr.substring(0, newStr.length() - 3);
            if (!newStr.contains(TOTAL_NUMBER_W)) {
                int count = Integer.valueOf(s);
                tv.setText(String.format(ad, getNumberToString(count + 1)));
            }
        }
    }

    public static void reducePopCommentTotalNum(TextView tv, String ad) {
        String newStr = tv.getText().toString();
        // The suffix is cut before the W check, so even W text must be at least three characters
        // long.
        String s = newStr.substring(0, newStr.length() - 3);
        if (!newStr.contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(s);
            tv.setText(String.format(ad, getNumberToString(count - 1)));
        }
    }

    public static void reducePopCommentTotalNum(TextView tv, String ad, int num) {
        String newStr = tv.getText().toString();
        String s = newStr.substring(0, newStr.length() - 3);
        if (!tv.getText().toString().contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(s);
            tv.setText(String.format(ad, getNumberToString(count - num)));
        }
    }

    public static void addCommunityCommentTotalNum(TextView tv, String ad) {
        String newStr = tv.getText().toString();
        // Keeps what lies between a three-character prefix and a one-character suffix; on a
        // six-character text this keeps indices 3 and 4.
        String s = newStr.substring(3, newStr.length() - 1);
        if (!newStr.contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(s);
            tv.setText(String.format(ad, getNumberToString(count + 1)));
        }
    }

    /**
     * Overload for a bare number with no prefix or suffix; unlike addOneTotalNum, 9999 becomes
     * "1.0W" here through getNumberToString.
     */
    public static void addCommunityCommentTotalNum(TextView tv) {
        String count = tv.getText().toString();
        if (!count.contains(TOTAL_NUMBER_W)) {
            int commentNum = Integer.valueOf(count) + 1;
            tv.setText(getNumberToString(commentNum));
        }
    }

    public static void reduceCommunityReplyTotalNum(TextView tv, String ad) {
        String newStr = tv.getText().toString();
        String s = newStr.substring(3, newStr.length() - 1);
        if (!newStr.contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(s);
            tv.setText(String.format(ad, getNumberToString(count - 1)));
        }
    }

    public static void reduceCommunityReplyTotalNum(TextView tv) {
        String count = tv.getText().toString();
        if (!count.contains(TOTAL_NUMBER_W)) {
            int i = Integer.valueOf(count);
            tv.setText(getNumberToString(i - 1));
        }
    }

    public static void reduceCommunityCommentTotalNum(TextView tv, int num) {
        String newStr = tv.getText().toString();
        if (!newStr.contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(newStr);
            tv.setText(getNumberToString(count - num));
        }

    }

    public static void reduceCommunityCommentTotalNum(TextView tv, String ad, int num) {
        String newStr = tv.getText().toString();
        String s = newStr.substring(3, newStr.length() - 1);
        if (!tv.getText().toString().contains(TOTAL_NUMBER_W)) {
            int count = Integer.valueOf(s);
            tv.setText(String.format(ad, getNumberToString(count - num)));
        }
    }

    /**
     * Values below 10000 print as they are, negatives included. Others are divided by 10000, which
     * is always exact in BigDecimal, then rounded half up to one decimal: 12345 gives "1.2W",
     * 19950 gives "2.0W" and 10000 gives "1.0W".
     */
    public static String getNumberToString(int total) {
        if (total < TOTAL_NUMBER) {
            return String.valueOf(total);
        } else {
            BigDecimal bg = BigDecimal.valueOf(total).divide(BigDecimal.valueOf(TOTAL_NUMBER));
            return bg.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString().concat("W");
        }
    }

    /**
     * Same conversion for long counts; BigDecimal.valueOf(long) keeps values beyond the int range
     * exact.
     */
    public static String getNumberToString(long total) {
        if (total < TOTAL_NUMBER) {
            return String.valueOf(total);
        } else {
            BigDecimal bg = BigDecimal.valueOf(total).divide(BigDecimal.valueOf(TOTAL_NUMBER));
            return bg.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString().concat("W");
        }
    }
}
