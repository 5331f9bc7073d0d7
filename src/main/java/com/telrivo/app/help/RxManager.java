package com.telrivo.app.help;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxManager {
    private CompositeDisposable mCompositeDisposable;

    /**
     * The holder class creates the instance lazily on the first getInstance, and class
     * initialisation makes that thread-safe.
     */
    private static class SingletonHolder {
        private static final RxManager INSTANCE = new RxManager();
    }

    private RxManager() {
        mCompositeDisposable = new CompositeDisposable();
    }

    public static RxManager getInstance() {
        return RxManager.SingletonHolder.INSTANCE;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public void add(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /**
     * This disposes every disposable held in the shared container. The container stays usable, so
     * disposables added to it afterwards are kept as usual.
     */
    public void clear() {
        mCompositeDisposable.clear();
    }

    public void remove(Disposable disposable) {
        mCompositeDisposable.remove(disposable);
    }

}
