package com.telrivo.app.utils;

import android.text.TextUtils;

/**
 * Mainland mobile number checks and display masking.
 */
public class PhoneUtil {

    /**
     * 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobileExact(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Hides the middle four digits, e.g. 13812345678 becomes 138****5678; shorter input is
     * returned as is.
     */
    public static String changePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
