/*
 * Retrofit declarations for the PK activity: the current and past seasons, a user's PK records and
 * video details, matching against a rival, leaderboards and prizes. Each returns an RxJava
 * Observable of BaseResponse. Paged results come wrapped in CommonInnerRespone, and the record
 * pages and the single-record lookup share the nested HistoryPkInfoBean.ActivityRecords type.
 * Season-scoped calls take an activityDeployId query value, while queryAction and findAllActivitys
 * take no arguments.
 */
package com.telrivo.app.api;

import com.telrivo.app.bean.AllActionPrizeBean;
import com.telrivo.app.bean.ChartsThreeTopBean;
import com.telrivo.app.bean.CommonInnerRespone;
import com.telrivo.app.bean.ConcreteTopBean;
import com.telrivo.app.bean.CurrentActionBean;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.bean.HistoryPrizeDetailBean;
import com.telrivo.app.bean.HistorySeasonBean;
import com.telrivo.app.bean.MatchRivalVideoBean;
import com.telrivo.app.bean.PkMatchDetailBean;
import com.telrivo.app.bean.PkNotidyPrizeBean;
import com.telrivo.app.bean.PrizeDetailBean;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * findMatchInfo, listPrizeByUserId, getPrizeByUserId and queryRecentlyDailyPrizePay take no
 * parameters at all, so no user id goes out in their query strings. Each new subscription to
 * getPrizeByUserId or matchVideo issues a fresh request. findActivityTop3 and pageActivityTops
 * send topType as a raw int code. pageActivityTops takes the season id and topType before pageNum
 * and pageSize. queryById sends showPrize as the text true or false, and drops userId from the URL
 * when it is null.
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

    /***当前活动*/
    @GET("activity/deploy/queryAction")
    Observable<BaseResponse<CurrentActionBean>> queryAction();

    /***活动详情及奖品*/
    @GET("activity/deploy/queryById")
    Observable<BaseResponse<AllActionPrizeBean>> queryById(@Query("activityDeployId") String activityDeployId,
                                                         @Query("showPrize") boolean showPrize,
                                                         @Query("userId") String userId);

    /***所有赛季*/
    @GET("activity/deploy/findAllActivitys")
    Observable<BaseResponse<List<HistorySeasonBean>>> findAllActivitys();

    /***赛季战绩*/
    @GET("activity/record/findActivityPKs")
    Observable<BaseResponse<HistoryPkInfoBean>> findActivityPKs(@Query("activityDeployId") String activityDeployId);

    /***我的匹配信息*/
    @GET("activity/record/findMatchInfo")
    Observable<BaseResponse<PkMatchDetailBean>> findMatchInfo();

    /***匹配对手*/
    @POST("activity/record/matchVideo")
    Observable<BaseResponse<MatchRivalVideoBean>> matchVideo(@Body RequestBody body);

    /***关闭被动匹配提醒*/
    @GET("activity/record/updateRemindFlag")
    Observable<BaseResponse<String>> updateRemindFlag(@Query("activityDeployId") String activityDeployId);

    /***排行榜前三*/
    @GET("activity/top/findActivityTop3")
    Observable<BaseResponse<ChartsThreeTopBean>> findActivityTop3(@Query("activityDeployId") String activityDeployId,
                                                                  @Query("topType") int topType);

    /***排行榜分页*/
    @GET("activity/top/pageActivityTops")
    Observable<BaseResponse<CommonInnerRespone<ConcreteTopBean>>> pageActivityTops(@Query("activityDeployId") String activityDeployId,
                                                                                   @Query("topType") int topType,
                                                                                   @Query("pageNum") int pageNum,
                                                                                   @Query("pageSize") int pageSize);

    /***我的奖品*/
    @GET("activity/prize/listPrizeByUserId")
    Observable<BaseResponse<List<PrizeDetailBean>>> listPrizeByUserId();

    /***领取奖品*/
    @GET("activity/prize/getPrizeByUserId")
    Observable<BaseResponse<String>> getPrizeByUserId();

    /***最近一次每日奖励*/
    @GET("activity/prize/queryRecentlyDailyPrizePay")
    Observable<BaseResponse<PkNotidyPrizeBean>> queryRecentlyDailyPrizePay();

    /***赛季奖品详情*/
    @GET("activity/prize/findQuarterPrizeById")
    Observable<BaseResponse<HistoryPrizeDetailBean>> findQuarterPrizeById(@Query("quarterPrizeId") String quarterPrizeId);

    /***PK 记录奖品详情*/
    @GET("activity/prize/findPrizeByActivityRecordId")
    Observable<BaseResponse<HistoryPrizeDetailBean>> findPrizeByActivityRecordId(@Query("activityRecordId") String activityRecordId);
}
