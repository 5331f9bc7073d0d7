package com.lxj.xpopup.util;

import android.content.Context;

/** Stand-in for the popup library's XPopupUtils (screen size helper). */
public class XPopupUtils {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
