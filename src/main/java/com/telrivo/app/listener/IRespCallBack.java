/*
 * Result callback for a request: a failure payload K, a network error, or a success value T.
 */
package com.telrivo.app.listener;

/**
 * OkHttp执行结果
 */
public interface IRespCallBack<K, T> {

    void onFail(K k);

    void onNetError();

    void onSuccess(T t);
}
