/*
 * Collects RxJava disposables so pending subscriptions can be cancelled together.
 */
package com.telrivo.app.mvp.inter;

import io.reactivex.disposables.Disposable;

/**
 * 管理请求队列等
 */
public interface IDisposablePool {

    void addDisposable(Disposable disposable);

    void clearPool();
}
