/*
 * Collects RxJava Disposables so they can be cancelled together. The CompositeDisposable is
 * created on the first add; clearPool disposes everything in it and drops it, so a later add
 * starts a fresh one.
 */
package com.telrivo.app.mvp;

import com.telrivo.app.mvp.inter.IDisposablePool;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposablePool implements IDisposablePool {
    private CompositeDisposable mDisposable;

    public DisposablePool() {
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable(disposable);
        } else {
            mDisposable.add(disposable);
        }
    }

    @Override
    public void clearPool() {
        if (mDisposable != null) {
            mDisposable.clear();
            mDisposable = null;
        }
    }


}
