package com.telrivo.app.api;

import com.telrivo.app.bean.CommonInnerRespone;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * pageUserActivityRecords sends its id argument as userId. Both methods use
 * HistoryPkInfoBean.ActivityRecords: the page wraps a list of them, and findPkVideoInfo returns a
 * single one.
 */
public interface PkActionApi {

    /***PK 自己的 发表信息
     * @param pageNum
     * @param pageSize
     * @param id  用户Id
     * @return
     */
    @GET("activity/record/pageUserActivityRecords")
    Observable<BaseResponse<CommonInnerRespone<HistoryPkInfoBean.ActivityRecords>>> pageUserActivityRecords(@Query("pageNum") int pageNum,
                                                                                                            @Query("pageSize") int pageSize,
                                                                                                            @Query("userId") String id);


    /***查找PK 视频详情
     * @param activityRecordId
     * @return
     */
    @GET("activity/record/findPkVideoInfo")
    Observable<BaseResponse<HistoryPkInfoBean.ActivityRecords>> findPkVideoInfo(@Query("activityRecordId") String activityRecordId);
}
