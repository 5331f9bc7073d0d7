package com.telrivo.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.telrivo.app.activity.login.LoginActivity;

/**
 * Login state, read from the saved request_token and user_id.
 */
public class UserUtil {

    public static boolean isNotLoginApp() {
        return TextUtils.isEmpty(SharePrefsUtils.getInstance().getString("request_token", ""));
    }

    /**
     * True when userId is the logged-in user's id.
     */
    public static boolean isSameAccount(String userId) {
        String myId = SharePrefsUtils.getInstance().getString("user_id", "");
        return !TextUtils.isEmpty(myId) && TextUtils.equals(myId, userId);
    }

    /**
     * Returns true when nobody is logged in; the login screen is then opened (see jumpLogin).
     */
    public static boolean checkLoginApp(Context context, int source, int flag) {
        if (isNotLoginApp()) {
            jumpLogin(context, source, flag);
            return true;
        }
        return false;
    }

    /**
     * source picks LoginActivity's welcome text; flag is the action MainActivity (or the detail
     * screens) continue with after a successful login.
     */
    public static void jumpLogin(Context context, int source, int flag) {
        LoginActivity.clicktoLoginFlag = flag;
        LoginActivity.startActivityByNoLogin(context, source);
    }
}
