package com.telrivo.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrivo.app.base.BaseApplication;

/**
 * The app's single SharedPreferences file (account keys, consent and guide flags, splash name).
 */
public class SharePrefsUtils {

    private static final String FILE_NAME = "telrivo_prefs";
    private static SharePrefsUtils instance;
    private final SharedPreferences sp;

    private SharePrefsUtils(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharePrefsUtils getInstance() {
        if (instance == null) {
            instance = new SharePrefsUtils(BaseApplication.getContext());
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
