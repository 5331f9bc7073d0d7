package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the load-state library's Callback: one page state, whose view is inflated from
 * onCreateView(). A tap on that view reaches the OnReloadListener unless onReloadEvent returns
 * true.
 */
public abstract class Callback {

    protected abstract int onCreateView();

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called back when a page is tapped. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** Lets the core classes (another package) ask a callback for its layout and tap handling. */
    public static int layoutOf(Callback callback) {
        return callback.onCreateView();
    }

    public static boolean consumesReload(Callback callback, Context context, View view) {
        return callback.onReloadEvent(context, view);
    }
}
