package com.telrivo.app.aliyun.editor.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast that replaces the one still showing instead of queueing behind it.
 */
public class FixedToastUtils {
    private static Toast sToast;

    public static void show(Context context, String message) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
