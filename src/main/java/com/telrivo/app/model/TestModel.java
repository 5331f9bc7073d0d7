/*
 * Supplies one page of article data for the test contract: getData asks ModelVpService to build an
 * Observable from the Api call for the given page. Subscribing is left to the caller, and the
 * DisposablePool base can track the resulting subscriptions.
 */
package com.telrivo.app.model;

import com.telrivo.app.api.Api;
import com.telrivo.app.api.ModelVpService;
import com.telrivo.app.bean.ArticleListBean;
import com.telrivo.app.contract.TestContract;
import com.telrivo.app.mvp.DisposablePool;

import io.reactivex.Observable;

public class TestModel extends DisposablePool implements TestContract.Model {
    @Override
    public Observable<ArticleListBean> getData(final int curPage) {
        return ModelVpService.getRemoteDataVp(new ModelVpService.MethodSelect<ArticleListBean>() {
            @Override
            public Observable<ArticleListBean> selectM(Api mService) {
                return mService.getData(curPage);
            }
        });
    }
}
