/*
 * Builds an Api client through OkHttpUtils, lets a caller-supplied MethodSelect pick which Api
 * call to make, and applies RxUtils' scheduler transformer to the Observable it returns.
 */
package com.telrivo.app.api;

import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.RxUtils;

import io.reactivex.Observable;

public class ModelVpService {

    public static <T> Observable<T> getRemoteDataVp(MethodSelect<T> ms) {
        return ms.selectM(OkHttpUtils.createApi(Api.class))
                .compose(RxUtils.rxSchedulerHelper());
    }

    /**
     * Callers supply the call to make against the freshly created Api, for example api ->
     * api.someCall(args).
     */
    public interface MethodSelect<T> {
        Observable<T> selectM(Api api);
    }
}
