/*
 * Retrofit endpoints that fetch image-upload credentials from the thirdparty service, each
 * returned as an RxJava Observable of the BaseResponse envelope.
 */
package com.telrivo.app.api;

import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.resp.AliyunAuthResponse;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 *
 *  Oss 接口
 */
public interface AliyunApi {

    @GET("thirdparty/imageUpload/getUploadCredentialsAndAddress")
    Observable<BaseResponse<AliyunAuthResponse>> getUploadCredentialsAndAddress(@Query("imageTitle") String imageTitle);

    /**
     * Takes no arguments but yields the same UploadSTSBean type as UploadApi.getAuthSts.
     */
    @GET("thirdparty/imageUpload/getOSSAuthSts")
    Observable<BaseResponse<UploadSTSBean>> getOSSAuthSts();
}
