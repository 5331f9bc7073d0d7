package com.telrivo.app.api;

import com.telrivo.app.bean.ArticleListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Service used by the MVP sample (TestModel): one page of the article list.
 */
public interface Api {

    @GET("article/list")
    Observable<ArticleListBean> getData(@Query("curPage") int curPage);
}
