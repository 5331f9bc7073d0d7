package com.telrivo.app.mvp;

import com.telrivo.app.mvp.inter.IView;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a presenter request: a failure shows the view's error state.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    private final IView mView;

    public BaseObserver(IView view) {
        mView = view;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (mView != null) {
            mView.showError();
        }
    }

    @Override
    public void onComplete() {
    }
}
