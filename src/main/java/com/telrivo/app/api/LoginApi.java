package com.telrivo.app.api;

import com.telrivo.app.resp.BaseResponse;
import com.telrivo.app.resp.LoginResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 登陆接口
 */

public interface LoginApi {

    /**
     * 登录
     *
     * @param iphone
     * @param code
     * @return
     */
    @GET("center/login/doLogin")
    Observable<BaseResponse<LoginResponse>> doLogin(@Query("iphone") String iphone,
                                                    @Query("code") String code);

    /**
     * 发送注册验证码
     *
     * @param iphone
     * @return
     */
    @GET("center/login/sendRegisteredSmsVerificationCode")
    Observable<BaseResponse<String>> getRegisteredSmsVerificationCode(@Query("iphone") String iphone);

    /**
     * 注册用户
     *
     * @param iphone
     * @param code
     * @return
     */
    @GET("center/login/registeredUser")
    Observable<BaseResponse<LoginResponse>> registeredUser(@Query("iphone") String iphone,
                                                           @Query("code") String code);

    /**
     * 登录-发送验证码
     *
     * @param iphone
     * @return
     */
    @GET("center/login/sendLoginSmsVerificationCode")
    Observable<BaseResponse<String>> sendLoginSmsVerificationCode(@Query("iphone") String iphone);

    /**
     * 修改用户信息
     *
     * @param body
     * @return
     */

    @PUT("my-center/memberUser/update")
    Observable<BaseResponse<String>> updateById(@Body RequestBody body);

    /**
     * 第三方登录
     *
     * @param sourceOpenId  open_id
     * @param userSource    源类型
     * @return
     */
    @GET("center/login/thirdPartyLogin")
    Observable<BaseResponse<LoginResponse>> thirdPartyLogin(@Query("sourceOpenId") String sourceOpenId,
                                                            @Query("userSource") String userSource);

    /**
     * 第三方注册
     *
     * @param body
     * @return
     */
    @POST("center/login/thirdPartyRegister")
    Observable<BaseResponse<LoginResponse>> thirdPartyRegister(@Body RequestBody body);

    /**
     * 注销
     *
     * @return
     */
    @GET("center/login/logout")
    Observable<BaseResponse<String>> logout();

}
