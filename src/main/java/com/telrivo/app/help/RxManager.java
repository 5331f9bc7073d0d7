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
     * This disposes the shared container for good. Disposables added to it afterwards are disposed
     * at once, because this singleton never creates a new container.
     */
    public void clear() {
        mCompositeDisposable.dispose();
    }

    public void remove(Disposable disposable) {
        mCompositeDisposable.remove(disposable);
    }

}
