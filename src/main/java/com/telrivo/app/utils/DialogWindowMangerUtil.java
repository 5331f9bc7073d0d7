/*
 * Rewrites the dialog window's layout attributes in place. For example, on a 1080-pixel-wide
 * screen the width becomes (int)(1080 × 0.85) = 918.
 */
package com.telrivo.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sizes a shown dialog: centred, 85% of the screen width, its own height.
 */
public class DialogWindowMangerUtil {

    public static void setDialogWindow(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        // A dialog with no window is left as it is.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (WindowUtil.getScreenWidth(context) * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
