/*
 * Presenter contract that binds to a view and exposes a context.
 */
package com.telrivo.app.mvp.inter;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * MVP Presenter
 *
 */
public interface IPresenter<V extends IView> extends LifecycleObserver {

    void attachView(V view);

    /**
     * Invoked on ON_DESTROY when this presenter is registered with the view's lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView();

    Context getContext();
}
