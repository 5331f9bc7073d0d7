/*
 * Fetches an article list from the model and hands it to the view, tracking each subscription so
 * the pool can dispose of it.
 */
package com.telrivo.app.presenter;

import com.telrivo.app.bean.ArticleListBean;
import com.telrivo.app.contract.TestContract;
import com.telrivo.app.model.TestModel;
import com.telrivo.app.mvp.BaseObserver;
import com.telrivo.app.mvp.BasePresenter;

public class TestPresenter extends BasePresenter<TestContract.View, TestContract.Model> implements TestContract.Presenter {

    @Override
    public void attachView(TestContract.View view) {
        super.attachView(view);
    }

    @Override
    public void initFeedArticleList() {
        // Requests with argument 0; the returned disposable joins the pool, so clearing the pool
        // cancels this request.
        addDisposable(mModel.getData(0).subscribeWith(new BaseObserver<ArticleListBean>(mView) {
            @Override
            public void onNext(ArticleListBean bean) {
                mView.showArticleSuccess(bean);
            }
        }));
    }

    @Override
    protected TestContract.Model createModel() {
        return new TestModel();
    }
}
