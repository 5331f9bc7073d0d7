package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the load-state library's LoadSir: holds the registered page states (set up once
 * with beginBuilder()...commit()) and wraps a target view so it can show one state at a time.
 */
public class LoadSir {

    private static volatile LoadSir loadSir;
    private final List<Callback> callbacks = new ArrayList<>();
    private Class<? extends Callback> defaultCallback;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    public <T> LoadService<T> register(Object target, Callback.OnReloadListener onReloadListener, Convertor<T> convertor) {
        // Casts the target straight to View, so an Activity target throws ClassCastException in
        // this stub, while LoadSir itself also accepts an Activity and wraps its content.
        return new LoadService<>((View) target, callbacks, defaultCallback, onReloadListener, convertor);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public void commit() {
            LoadSir sir = getDefault();
            sir.callbacks.clear();
            sir.callbacks.addAll(callbacks);
            sir.defaultCallback = defaultCallback;
        }
    }
}
