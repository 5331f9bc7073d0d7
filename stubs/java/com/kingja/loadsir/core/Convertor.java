package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/** Stand-in for the load-state library's Convertor: maps a result value to a page state. */
public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
