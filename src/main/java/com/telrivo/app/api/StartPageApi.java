package com.telrivo.app.api;

import com.telrivo.app.bean.StartImageBean;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 启动页接口
 */

public interface StartPageApi {

    /**
     * @param configType 客户端类型
     * @return
     */
    @GET("center/viewpager/{configType}")
    Observable<BaseResponse<List<StartImageBean>>> getStartImage(@Path("configType") String configType);
}
