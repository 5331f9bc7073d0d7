/*
 * Keeps one app-wide custom Toast, built from R.layout.view_toast, and reuses it for every
 * message, changing only its text, position and duration. init must run before any display method,
 * since they all use the toast and text view that init creates. The holder class creates the
 * single instance on the first getInstance call.
 */
package com.telrivo.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telrivo.app.R;
import com.telrivo.app.base.BaseApplication;

public class DisplayToast {
    /**
     * Built once by init and reused for every message rather than created per call.
     */
    private Toast toast;
    private TextView tvToast;

    private DisplayToast() {
    }

    public static DisplayToast getInstance() {
        return DisplayToastHolder.INSTANCE;
    }

    /**
     * The singleton holds the toast, and through it the given context, for the life of the
     * process.
     */
    public void init(Context context) {
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        toastRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tvToast = (TextView) toastRoot.findViewById(R.id.tv_toast);
        toast = new Toast(context);
        toast.setView(toastRoot);
    }

    /**
     * Null or empty text is ignored. The toast sits at the bottom centre, raised by 100dp
     * converted to pixels.
     */
    public void display(CharSequence content, int duration) {
        if (TextUtils.isEmpty(content)) return;
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, WindowUtil.dip2px(BaseApplication.getContext(), 100.0F));
        tvToast.setText(content);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Sets no gravity, so the toast keeps whatever position the previous call left.
     */
    public void display(int resId, int duration) {
        tvToast.setText(resId);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * The toast ends up at the top, top dp below the edge, because the second setGravity replaces
     * the first. The text is set through post, so it changes on a later main-thread pass of
     * tvToast, after show() has been called.
     */
    public void display(final CharSequence content, int duration, int top) {
        if (TextUtils.isEmpty(content)) return;
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, WindowUtil.dip2px(BaseApplication.getContext(), 100.0F));
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, WindowUtil.dip2px(BaseApplication.getContext(), top));
        tvToast.post(new Runnable() {
            @Override
            public void run() {
                tvToast.setText(content);
            }
        });

        toast.setDuration(duration);
        toast.show();
    }

    public void display(int resId, int duration, int top) {
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, WindowUtil.dip2px(BaseApplication.getContext(), top));
        tvToast.setText(resId);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * Centred with no offset; unlike display, an empty msg is not filtered out here.
     */
    public void displayCenter(String msg, int duration) {
        toast.setGravity(Gravity.CENTER, 0, 0);
        tvToast.setText(msg);
        toast.setDuration(duration);
        toast.show();
    }

    /**
     * The null check lets this run before init without throwing.
     */
    public void dismiss() {
        if (toast != null) toast.cancel();
    }

    /**
     * The JVM initialises this holder class once, on the first access to INSTANCE, so the instance
     * is created lazily.
     */
    private static class DisplayToastHolder {
        private static final DisplayToast INSTANCE = new DisplayToast();
    }

}
