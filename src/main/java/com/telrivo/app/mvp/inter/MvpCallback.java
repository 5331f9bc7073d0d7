/*
 * Factory and holder for a presenter and view pair: create methods build them, while setters and
 * getters keep them.
 */
package com.telrivo.app.mvp.inter;

public interface MvpCallback<V extends IView, P extends IPresenter<V>> {
    /**
     * 创建Presenter
     *
     * @return 返回非空Presenter
     */
    P createPresenter();

    /**
     * 创建MvpView
     *
     * @return 返回非空MvpView
     */
    V createView();

    void setPresenter(P mPresenter);

    P getPresenter();

    void setMvpView(V mvpView);

    V getMvpView();
}
