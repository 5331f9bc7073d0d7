/*
 * Holds at most one blocking loading dialog in a static field. show creates and shows one only
 * when none exists, so calls while it is open are ignored, including a new message. dismiss closes
 * it and clears the field, so the next show builds a fresh dialog on the new context. Back and
 * outside taps cannot close it; only dismiss does.
 */
package com.telrivo.app.dialog;

import android.content.Context;

public class LoadDialog {
    private static MyLoadDialog dialog;

    public static MyLoadDialog getDialog() {
        return dialog;
    }

    private static void initDialog(Context context){
        // A null context leaves dialog null, so show displays nothing.
        if (context == null) return;
        dialog = new MyLoadDialog(context);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static void show(Context context){
        if (dialog == null) {
            initDialog(context);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }
    private static void initDialog(Context context,String content){
        if (context == null) return;
        dialog = new MyLoadDialog(context);
        // Content is set once at creation; later show calls cannot change it while this dialog
        // exists.
        dialog.setDialogContent(content);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static void show(Context context,String content){
        if (dialog == null) {
            initDialog(context,content);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public static void dismiss(){
        if (dialog != null){
            dialog.dismiss();
            // Clearing the field is what lets the next show create a new dialog.
            dialog = null;
        }
    }

    public static boolean isShowing() {
        if (dialog != null){
            return dialog.isShowing();
        }

        // With no dialog held, this reports false.
        return false;
    }
}
