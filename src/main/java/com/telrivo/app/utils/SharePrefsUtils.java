package com.telrivo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrivo.app.base.BaseApplication;

/**
 * The app's single SharedPreferences file (account keys, consent and guide flags, splash name).
 */
public class SharePrefsUtils {

    private static final String FILE_NAME = "telrivo_prefs";
    private static final SharePrefsUtils instance = new SharePrefsUtils();

    public static SharePrefsUtils getInstance() {
        return instance;
    }

    /**
     * Looked up on each call (Android caches it), so it always belongs to the running Application.
     */
    private SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
