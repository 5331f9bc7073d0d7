/*
 * Connects an RxJava stream of BaseResponse values to a RespSuccessCallBack. Each onNext value is
 * passed to onSuccess. onError turns the exception into a short message, then checks the
 * connection: with no network it calls onNetError, otherwise it calls onFail with that message. A
 * null callback makes every event a no-op. onSubscribe keeps no Disposable, so this observer gives
 * no way to cancel the request.
 */
package com.telrivo.app.help;

import com.google.gson.JsonParseException;
import com.telrivo.app.base.BaseApplication;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.BaseResponse;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.NetUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

public class NetObserver<T> implements Observer<BaseResponse<T>> {

    private RespSuccessCallBack callback;

    public NetObserver(RespSuccessCallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        if (callback != null) {
            callback.onSuccess(baseResponse);
        }
    }

    @Override
    public void onError(Throwable e) {
        String errorMsg = "";
        // SocketTimeoutException is not a SocketException, so timeouts reach the second branch;
        // any other exception type keeps the initial empty string as its message.
        if (e instanceof SocketException) {
            errorMsg = "网络异常";
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            errorMsg = "请求超时";
        } else if (e instanceof JsonParseException) {
            errorMsg = "数据解析失败";
        }
        MyLog.d("myron", "onError .. " + errorMsg);
        MyLog.e("myron", e);
        // Connectivity is checked when the error happens, and it takes precedence over the
        // exception type: a timeout while offline still goes to onNetError.
        if (!NetUtils.isNetConnected(BaseApplication.getContext())) {
            if (callback != null) {
                callback.onNetError();
            }
        } else if (callback != null) {
            callback.onFail(errorMsg);
        }
    }

    @Override
    public void onComplete() {

    }
}
