package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the load-state library's LoadService. The target view is swapped in its parent for
 * a frame (the load layout) that holds the target as the success state plus one view per shown
 * state; exactly one of them is visible.
 */
public class LoadService<T> {

    private final FrameLayout loadLayout;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private final Convertor<T> convertor;

    LoadService(View target, List<Callback> registered, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        this.onReloadListener = onReloadListener;
        this.convertor = convertor;
        for (Callback callback : registered) {
            callbacks.put(callback.getClass(), callback);
        }
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            parent.addView(loadLayout, index, lp);
        } else if (lp != null) {
            loadLayout.setLayoutParams(lp);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        views.put(SuccessCallback.class, target);
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    private View viewOf(Class<? extends Callback> callbackClass) {
        View view = views.get(callbackClass);
        if (view == null) {
            Callback callback = callbacks.get(callbackClass);
            if (callback == null) {
                throw new IllegalArgumentException("no callback registered: " + callbackClass.getName());
            }
            view = LayoutInflater.from(loadLayout.getContext()).inflate(Callback.layoutOf(callback), loadLayout, false);
            view.setOnClickListener(v -> {
                if (!Callback.consumesReload(callback, v.getContext(), v) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            view.setVisibility(View.GONE);
            views.put(callbackClass, view);
            loadLayout.addView(view);
        }
        return view;
    }

    /**
     * Every state view stays in the frame and only its visibility changes, and the call runs on
     * the caller's thread; the library swaps state views in and out and posts calls made off the
     * main thread to it.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        View shown = viewOf(callbackClass);
        for (View view : views.values()) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A missing convertor gives a NullPointerException here; the library throws
     * IllegalArgumentException.
     */
    public void showWithConvertor(T t) {
        showCallback(convertor.map(t));
    }

    public LoadService<T> setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        View view = viewOf(callbackClass);
        transport.order(view.getContext(), view);
        return this;
    }
}
