/*
 * Shows toasts from static calls. Most methods pass the message, duration and optional gravity
 * straight to the DisplayToast singleton. cancel also goes through it, and showCustomDurationToast
 * posts cancel on the main-thread handler after the given delay. The separate show path builds its
 * own Toast, kept in the static mToast: it centers it, can insert an icon into its view, and shows
 * it at once or later through showRunnable on the same handler.
 */
package com.telrivo.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

/**
 * Toast工具类
 */

public class ToastUtil {
    private ToastUtil() {
    }

    public static void shortToast(String msg, int gravity) {
        DisplayToast.getInstance().display(msg, Toast.LENGTH_SHORT, gravity);
    }

    public static void longToast(String msg) {
        DisplayToast.getInstance().display(msg, Toast.LENGTH_LONG);
    }

    public static void longToast(String msg, int gravity) {
        DisplayToast.getInstance().display(msg, Toast.LENGTH_LONG, gravity);
    }

    public static void timeToast(String msg, int time) {
        DisplayToast.getInstance().display(msg, time);
    }

    public static void timeToast(String msg, int time, int gravity) {
        DisplayToast.getInstance().display(msg, time, gravity);
    }

    public static void shortToast(int msgId) {
        DisplayToast.getInstance().display(msgId, Toast.LENGTH_SHORT);
    }

    /**
     * 在页面中间显示Toast（短时间）
     */
    public static void shortCenterToast(String tips) {
        DisplayToast.getInstance().displayCenter(tips, Toast.LENGTH_SHORT);
    }

    /**
     * 在页面中间显示Toast（长时间）
     */
    public static void shortCenterLongToast(String tips) {
        DisplayToast.getInstance().displayCenter(tips, Toast.LENGTH_LONG);
    }


    /**
     * 显示自定义时长Toast
     */
    public static void showCustomDurationToast(String tips, int duration) {
        shortCenterToast(tips);
        // cancel is posted duration milliseconds later and ends the toast if it is still showing.
        mHandler.postDelayed(ToastUtil::cancel, duration);
    }

    public static void shortToast(String msg) {
        DisplayToast.getInstance().display(msg, Toast.LENGTH_SHORT);
    }

    public static void shortToast(int msgId, int gravity) {
        DisplayToast.getInstance().display(msgId, Toast.LENGTH_SHORT, gravity);
    }

    public static void longToast(int msgId, int gravity) {
        DisplayToast.getInstance().display(msgId, Toast.LENGTH_LONG, gravity);
    }

    public static void timeToast(int msgId, int time) {
        DisplayToast.getInstance().display(msgId, time);
    }

    public static void timeToast(int msgId, int time, int gravity) {
        DisplayToast.getInstance().display(msgId, time, gravity);
    }

    public static void cancel() {
        DisplayToast.getInstance().dismiss();
    }

    /**
     * Last toast built by show; SuppressLint silences the warning about a static field holding a
     * Context-bound object.
     */
    @SuppressLint("StaticFieldLeak")
    private static Toast mToast;

    /**
     * Bound to the main looper, so the posted show and cancel runnables run on the UI thread
     * whichever thread posts them.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads mToast when it runs, so it shows whichever toast show assigned last.
     */
    private static Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            mToast.show();
        }
    };

    /**
     * Passes repeat as true, so a toast already on screen is not cancelled before the new one is
     * made.
     */
    public static void showShortWithPicRepeat(Context context, String msg, int iconResId, int iconGravity) {
        if (context == null) {
            return;
        }
        show(context, msg, Toast.LENGTH_SHORT, 0, true, iconResId, iconGravity);
    }

    private static void show(Context context, String msg, final int duration, int delay, boolean repeat, @DrawableRes final int iconResId, final int iconGravity) {
        if (context == null) {
            return;
        }
        // Drops a delayed show still pending from an earlier call, so only the newest toast is
        // scheduled.
        mHandler.removeCallbacks(showRunnable);
        if (mToast != null && !repeat) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context,
                msg,
                duration);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        if (iconResId != 0) {
            // An iconGravity of 0 means the icon goes above the text.
            int gravity = iconGravity == 0 ? Gravity.TOP : iconGravity;
            // The icon is inserted into the toast's own view, which the cast expects to be a
            // LinearLayout; index 0 places it before the existing content and index 1 after the
            // first child.
            LinearLayout toastView = (LinearLayout) mToast.getView();
            toastView.setGravity(Gravity.CENTER);

            ImageView imageView = new ImageView(context);
            imageView.setImageResource(iconResId);

            if (gravity == Gravity.BOTTOM) {
                toastView.addView(imageView, 1);
            } else if (gravity == Gravity.LEFT) {
                // Left and right switch to a horizontal row, so the icon sits beside the text
                // instead of above or below it.
                toastView.setOrientation(LinearLayout.HORIZONTAL);
                toastView.addView(imageView, 0);
            } else if (gravity == Gravity.RIGHT) {
                toastView.setOrientation(LinearLayout.HORIZONTAL);
                toastView.addView(imageView, 1);
            } else {
                toastView.addView(imageView, 0);
            }

            mToast.setView(toastView);
        }
        // A positive delay defers showing through showRunnable; otherwise the toast shows
        // immediately.
        if (delay > 0) {
            mHandler.postDelayed(showRunnable, delay);
        } else {
            mToast.show();
        }
    }
}
