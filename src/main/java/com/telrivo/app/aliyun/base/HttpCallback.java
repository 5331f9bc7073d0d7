package com.telrivo.app.aliyun.base;

/**
 * Asynchronous HTTP result callback; T is the success payload type.
 */
public interface HttpCallback<T> {

    /**
     * Successful http request callback
     */
    void onSuccess(T data);

    /**
     * Failed http request callback
     */
    void onFailure(Throwable t);
}
