package com.telrivo.app.aliyun.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * Height of the screen in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
