/*
 * Retrofit declarations for the member area: app version, music templates, reports and feedback
 * threads, blocking, follows, likes and favorites lists, push settings, coin records and changing
 * the phone number. Each method returns an RxJava Observable of BaseResponse, so no request is
 * sent until something subscribes, and the caller unwraps the payload from the envelope. Paged
 * lists pass their page values as query parameters, and JSON bodies arrive as okhttp RequestBody
 * objects that the caller builds and encodes. Four endpoints cover a phone change: a code to the
 * old number, a check of that code, a code to the new number, and the update itself. This
 * interface does not enforce their order.
 */
package com.telrivo.app.api;

import com.telrivo.app.bean.AttentionVo;
import com.telrivo.app.bean.CoinInfoBean;
import com.telrivo.app.bean.CommonInnerRespone;
import com.telrivo.app.bean.FeedBackDetailsBean;
import com.telrivo.app.bean.FeedBackListBean;
import com.telrivo.app.bean.LikeListVo;
import com.telrivo.app.bean.MusicTemplateBean;
import com.telrivo.app.bean.MyFavoriteVo;
import com.telrivo.app.bean.MyInfoBean;
import com.telrivo.app.bean.PushSettingBean;
import com.telrivo.app.bean.VersionBean;
import com.telrivo.app.bean.VideoFeedbackBean;
import com.telrivo.app.resp.BaseResponse;
import com.telrivo.app.resp.TagInfoResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemberUserApi {

    /**
     * 获取app 版本
     *
     * @param versionCode
     * @return
     */
    @GET("my-center/app/getAppVersion")
    Observable<BaseResponse<VersionBean>> getAppVersion(@Query("versionCode") int versionCode);

    /***获取模板下的视频
     * @return
     */
    @POST("my-center/musicTemplate/pageList")
    Observable<BaseResponse<CommonInnerRespone<MusicTemplateBean>>> getMusicTemplate(@Body RequestBody requestBody);

    /**
     * 获取视频修复 反馈列表
     *
     * @return
     */
    @GET("my-center/contentReport/getReportList")
    Observable<BaseResponse<List<VideoFeedbackBean>>> getReportList(@Query("feedbackType") int feedbackType);

    /**
     * 用户发送意见反馈
     *
     * @return
     */
    @POST("my-center/feedback/addFeedback")
    Observable<BaseResponse<String>> addFeedback(@Body RequestBody requestBody);

    /**
     * 获取可用标签
     */
    @GET("my-center/tag/selectUsableTags")
    Observable<BaseResponse<List<TagInfoResponse>>> selectUsableTags();

    /**
     * 登陆成功 添加用户偏好标签
     *
     * @param tagIds  （多个id 使用逗号隔开
     * @return
     */
    @GET("my-center/memberUser/addAssociatedLabel")
    Observable<BaseResponse<String>> addAssociatedLabel(@Query("tagIds") String tagIds);


    /**
     * 不喜欢 发送原因
     *
     * @return
     */
    @POST("my-center/contentReport/addReport")
    Observable<BaseResponse<String>> addReport(@Body RequestBody requestBody);

    /**
     * 屏蔽用户
     *
     * @return
     */
    @POST("my-center/shielding/addShieldingUser")
    Observable<BaseResponse<String>> addShieldingUser(@Body RequestBody requestBody);

    /**
     * 解除屏蔽用户
     *
     * @return
     */
    @HTTP(method = "DELETE", path = "/my-center/shielding/relieveShieldingUser")
    Observable<BaseResponse<String>> relieveShieldingUser(@Query("userId") String userId);

    /**
     * 视频被引用计数
     *
     * @return
     */
    @GET("my-center/musicTemplate/addQuoteCount")
    Observable<BaseResponse<String>> addQuoteCount(@Query("id") String id);

    /**
     * 喜欢列表
     *
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("my-center/like/listLike")
    Observable<BaseResponse<LikeListVo>> listLike(@Query("pageNum") int currentPage, @Query("pageSize") int pageSize);


    /**
     * 我的收藏列表
     *
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("my-center/favorite/listFavorite")
    Observable<BaseResponse<MyFavoriteVo>> listFavorite(@Query("pageNum") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 关注用户
     *
     * @return
     */
    @GET("my-center/attention/addAttention")
    Observable<BaseResponse<String>> addAttention(@Query("attentionUserId") String attentionUserId);

    /**
     * 取消关注用户
     *
     * @return
     */
    @HTTP(method = "DELETE", path = "/my-center/attention/cancelAttention")
    Observable<BaseResponse<String>> cancelAttention(@Query("attentionUserId") String attentionUserId);

    /**
     * 获取关注用户列表
     *
     * @param pageSize
     * @param currentPage
     * @return
     */
    @GET("my-center/attention/listAttention")
    Observable<BaseResponse<AttentionVo>> listAttention(@Query("pageNum") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获取粉丝用户列表
     *
     * @param pageSize
     * @param currentPage
     * @return
     */
    @GET("my-center/attention/listFans")
    Observable<BaseResponse<AttentionVo>> listFans(@Query("pageNum") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 查询用户信息
     *
     * @param userId
     * @return
     */
    @GET("my-center/memberUser/selectUserInfoById")
    Observable<BaseResponse<MyInfoBean>> selectUserInfoById(@Query("userId") String userId);

    /**
     * 推送通知-设置
     *
     * @return
     */
    @GET("my-center/notice/queryMegNotifSettings")
    Observable<BaseResponse<PushSettingBean>> queryMegNotifSettings();

    /**
     * 消息通知-修改
     *
     * @return
     */
    @POST("my-center/notice/updateMegNotifSettings")
    Observable<BaseResponse<String>> updateMegNotifSettings(@Body RequestBody requestBody);

    /**
     * 添加反馈信息
     *
     * @param requestBody
     * @return
     */
    @POST("my-center/userFeedback/addUserFeedback")
    Observable<BaseResponse<String>> addUserFeedback(@Body RequestBody requestBody);

    /**
     * 获取充值币 信息
     *
     * @return
     */
    @GET("my-center/coinRecord/pageCoinList")
    Observable<BaseResponse<CoinInfoBean>> pageCoinList(@Query("pageNum") int currentPage,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("userId") String userId);

    /**
     * 备选评论引用计数
     *
     * @return
     */
    @GET("comment/alternative/quoteCount")
    Observable<BaseResponse<String>> addAlternativeCount(@Query("commentId") String commentId);

    /**
     * 获取用户反馈列表
     *
     * @param currentPage
     * @param pageSize
     * @return
     */
    @GET("my-center/userFeedback/queryPageList")
    Observable<BaseResponse<FeedBackListBean>> getUserFeedbackList(@Query("pageNum") int currentPage,
                                                                   @Query("pageSize") int pageSize);

    /**
     * 获取用户反馈详情
     *
     * @return
     */
    @GET("my-center/userFeedback/queryFeedbackDetails")
    Observable<BaseResponse<FeedBackDetailsBean>> queryFeedbackDetails(@Query("reportId") String reportId,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("pageNum") int pageNum);

    /**
     * 添加-回复意见反馈
     *
     * @param requestBody
     * @return
     */
    @POST("my-center/userFeedback/addUserReplyFeedback")
    Observable<BaseResponse<String>> addUserReplyFeedback(@Body RequestBody requestBody);

    /**
     * 图片/视频 模版被播放
     *
     * @param id （恢复id 或视频id）
     * @return
     */
    @GET("my-center/musicTemplate/addAuditionCount")
    Observable<BaseResponse<String>> addAuditionCount(@Query("id") String id);

    /**
     * 我的用户反馈-确认成功
     *
     * @return
     */
    @POST("my-center/userFeedback/userFeedbackConfirmSuc")
    Observable<BaseResponse<String>> userFeedbackConfirmSuc(@Body RequestBody requestBody);

    /**
     * 修改手机号-发送验证码到原手机号
     *
     * @param phoneMember
     * @return
     */
    @GET("my-center/memberUser/sendInformationSmsVerificationCode")
    Observable<BaseResponse<String>> sendInformationSmsVerificationCode(@Query("phoneMember") String phoneMember);

    /**
     * 验证验证码
     *
     * @param code
     * @return
     */
    @GET("my-center/memberUser/checkInformationSmsVerificationCode")
    Observable<BaseResponse<String>> checkInformationSmsVerificationCode(@Query("code") String code);

    /**
     * 发送验证码到新手机号
     *
     * @return
     */
    @GET("my-center/memberUser/sendNewIphoneSmsVerificationCode")
    Observable<BaseResponse<String>> sendNewIphoneSmsVerificationCode(@Query("phoneMember") String phoneMember);

    /**
     * 修改手机号
     *
     * @param requestBody
     * @return
     */
    @POST("my-center/memberUser/updateIphoneById")
    Observable<BaseResponse<String>> updateIphoneById(@Body RequestBody requestBody);



}
