package com.telrivo.app.api;

import com.telrivo.app.bean.PushMessageBean;
import com.telrivo.app.bean.PushUnReadNumBean;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 推送接口
 */

public interface PushApi {

    /**
     * 获取未点击未读消息数量
     *
     * @return
     */
    @GET("push/operation/queryUnClickNum")
    Observable<BaseResponse<PushUnReadNumBean>> queryUnClickNum();

    /**
     * 点击推送 消息
     *
     * @param requestBody
     * @return
     */
    @POST("push/operation/onClickOfType")
    Observable<BaseResponse<String>> onClickOfType(@Body RequestBody requestBody);

    /**
     * 根据条件 查询消息列表
     *
     * @param requestBody
     * @return
     */
    @POST("push/operation/queryUserAllMeg")
    Observable<BaseResponse<PushMessageBean>> queryUserAllMeg(@Body RequestBody requestBody);


    /**
     * 绑定推送设备信息
     *
     * @param requestBody
     * @return
     */
    @POST("push/device/bindingDeviceInfo")
    Observable<BaseResponse<String>> bindingDeviceInfo(@Body RequestBody requestBody);
}
