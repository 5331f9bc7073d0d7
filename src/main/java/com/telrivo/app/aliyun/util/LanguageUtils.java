package com.telrivo.app.aliyun.util;

import android.content.Context;

import java.util.Locale;

public class LanguageUtils {

    /**
     * True when the app's current language is Chinese.
     */
    public static boolean isCHEN(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return "zh".equals(locale.getLanguage());
    }
}
