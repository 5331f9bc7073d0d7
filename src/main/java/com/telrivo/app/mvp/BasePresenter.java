package com.telrivo.app.mvp;

import android.content.Context;

import com.telrivo.app.mvp.inter.IModel;
import com.telrivo.app.mvp.inter.IPresenter;
import com.telrivo.app.mvp.inter.IView;

/**
 * Holds the view and the model of one screen. Subscriptions added here are disposed when the
 * view's lifecycle is destroyed.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> extends DisposablePool implements IPresenter<V> {
    protected V mView;
    protected M mModel;

    protected abstract M createModel();

    @Override
    public void attachView(V view) {
        mView = view;
        mModel = createModel();
        view.getLifecycle().addObserver(this);
    }

    @Override
    public void detachView() {
        clearPool();
        if (mView != null) {
            mView.getLifecycle().removeObserver(this);
            mView = null;
        }
    }

    @Override
    public Context getContext() {
        return mView == null ? null : mView.getContext();
    }
}
