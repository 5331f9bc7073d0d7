/*
 * Retrofit declarations for upload credentials: an STS credential set chosen by client type, video
 * upload credentials fetched by POST or refreshed by phone number, and publishing a picture post.
 * Each returns an RxJava Observable of BaseResponse.
 */
package com.telrivo.app.api;

import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.bean.VideoUploadAuthBean;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getUploadCredentialsAndAddress here posts to the video path, unlike the GET image endpoint of
 * the same name in AliyunApi.
 */
public interface UploadApi {

    /***获取上传 STS 凭证
     * @param clientType 客户端类型
     * @return
     */
    @GET("thirdparty/imageUpload/getAuthSts")
    Observable<BaseResponse<UploadSTSBean>> getAuthSts(@Query("clientType") String clientType);

    /**
     * 刷新视频上传凭证
     *
     * @return
     */
    @GET("thirdparty/videoUpload/refreshVideoUploadCredentials")
    Observable<BaseResponse<VideoUploadAuthBean>> refreshVideoUploadCredentials(@Query("iphone") String iphone);

    /**
     * 获取视频上传凭证和地址
     *
     * @return
     */
    @POST("thirdparty/videoUpload/getUploadCredentialsAndAddress")
    Observable<BaseResponse<VideoUploadAuthBean>> getUploadCredentialsAndAddress(@Body RequestBody requestBody);

    /**
     * 发布图文
     * @param requestBody
     * @return
     */

    @POST("picture/picturePublish/savePicturePublish")
    Observable<BaseResponse<String>> savePicturePublish(@Body RequestBody requestBody);

}
