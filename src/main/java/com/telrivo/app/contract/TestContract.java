/*
 * Groups the view, model and presenter interfaces for loading an article list: the model returns
 * an Observable of ArticleListBean for a given number, and the view receives either the list or an
 * error string.
 */
package com.telrivo.app.contract;

import com.telrivo.app.bean.ArticleListBean;
import com.telrivo.app.mvp.inter.IModel;
import com.telrivo.app.mvp.inter.IPresenter;
import com.telrivo.app.mvp.inter.IView;

import io.reactivex.Observable;

/**
 * 文章Contract
 *
 */

public interface TestContract {

    interface View extends IView {
        void showArticleSuccess(ArticleListBean articleList);

        void showArticleFail(String error);
    }

    interface Model extends IModel {
        Observable<ArticleListBean> getData(int num);
    }

    interface Presenter extends IPresenter<TestContract.View> {
        void initFeedArticleList();
    }
}
