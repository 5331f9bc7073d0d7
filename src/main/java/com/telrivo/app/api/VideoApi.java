/*
 * Retrofit declarations for video posts, largely parallel to PictureApi: browse counts, favorite,
 * like, dislike and share actions, comments and replies with pinning, title edits and deletion, a
 * user's publish list, content details, activity and PK video feeds, home recommendations, today's
 * totals and paged alternative comments. Each returns an RxJava Observable of BaseResponse.
 * Favorite and like are added by POST with a RequestBody the caller builds, and removed by DELETE
 * keyed by videoPublishId in the query. Deleting a comment or reply also sends publishId. The two
 * home feeds page with a currentPage key, while the comment, reply, alternative-comment and
 * activity-video lists use pageNum.
 */
package com.telrivo.app.api;

import com.telrivo.app.bean.AlternativeCommentBean;
import com.telrivo.app.bean.CommonInnerRespone;
import com.telrivo.app.bean.DynamicResponse;
import com.telrivo.app.bean.SelectViedoDetailBean;
import com.telrivo.app.bean.VideoCommentVo;
import com.telrivo.app.bean.VideoDetailsBean;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoRecommendVos;
import com.telrivo.app.bean.VideoReplyVO;
import com.telrivo.app.bean.VideoTotalNumBean;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface VideoApi {

    /**
     * 浏览计数
     *
     * @param videoPublishId
     * @return
     */
    @GET("video/browse/addCount")
    Observable<BaseResponse<String>> addVideoCount(@Query("videoPublishId") String videoPublishId);

    /**
     * 收藏
     *
     * @param requestBody
     * @return
     */
    @POST("video/favorite/addFavorite")
    Observable<BaseResponse<String>> addFavorite(@Body RequestBody requestBody);

    /**
     * 根据发表Id 取消 收藏
     *
     * @param videoPublishId
     * @return
     */
    @HTTP(hasBody = false, method = "DELETE", path = "/video/favorite/cancelFavorite")
    Observable<BaseResponse<String>> cancelFavorite(@Query("videoPublishId") String videoPublishId);

    /**
     * 点赞
     *
     * @param requestBody
     * @return
     */
    @POST("video/like/addLike")
    Observable<BaseResponse<String>> addLike(@Body RequestBody requestBody);

    /**
     * 根据发表Id 取消点赞
     *
     * @param videoPublishId
     * @return
     */
    @HTTP(method = "DELETE", path = "/video/like/cancelLike")
    Observable<BaseResponse<String>> cancelLike(@Query("videoPublishId") String videoPublishId);

    /**
     * 不喜欢
     *
     * @param requestBody
     * @return
     */
    @POST("video/dislike/addDislike")
    Observable<BaseResponse<String>> addDisLike(@Body RequestBody requestBody);

    /**
     * 转推
     *
     * @param requestBody
     * @return
     */
    @POST("video/share/addShare")
    Observable<BaseResponse<String>> addShare(@Body RequestBody requestBody);

    /**
     * 添加评论
     *
     * @param requestBody
     * @return
     */

    @POST("comment/video/addComment")
    Observable<BaseResponse<String>> addComment(@Body RequestBody requestBody);


    /**
     * 根据评论Id 删除评论
     *
     * @param commentId
     * @return
     */
    @HTTP(method = "DELETE", path = "/comment/video/deleteComment")
    Observable<BaseResponse<String>> deleteComment(@Query("commentId") String commentId, @Query("publishId") String publishId);

    /**
     * 添加评论回复
     *
     * @param requestBody
     * @return
     */

    @POST("comment/video/addReply")
    Observable<BaseResponse<String>> addReply(@Body RequestBody requestBody);

    /**
     * 根据回复Id 删除评论回复
     *
     * @param reply
     * @return
     */
    @HTTP(method = "DELETE", path = "/comment/video/deleteReply")
    Observable<BaseResponse<String>> deleteReply(@Query("replyId") String reply, @Query("publishId") String publishId);


    /**
     * 根据Id 删除视频
     *
     * @param videoId
     * @return
     */
    @HTTP(method = "DELETE", path = "/video/videoPublish/deleteVideo")
    Observable<BaseResponse<String>> deleteVideo(@Query("videoPublishId") String videoId);

    /**
     * 分页查询回复列表
     *
     * @param pageNum
     * @param pageSize
     * @param parentId
     * @return
     */
    @GET("comment/video/pageReply")
    Observable<BaseResponse<VideoReplyVO>> getPageReply(@Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("videoCommentId") String parentId);

    /**
     * 分页根据发表PublishId获取评论
     *
     * @param pageNum
     * @param pageSize
     * @param videoPublishId
     * @return
     */
    @GET("comment/video/pageComment")
    Observable<BaseResponse<VideoCommentVo>> getPageComment(@Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("videoPublishId") String videoPublishId);

    /**
     *  设为置顶,修改是否置顶标识
     */
    @GET("comment/video/commentSign")
    Observable<BaseResponse<String>> updateCommentSign(@Query("commentId") String id, @Query("commentSign") String commentSign);

    /**
     * 修改视频标题
     *
     * @param requestBody
     * @return
     */
    @POST("video/videoPublish/updateVideoPublishTitle")
    Observable<BaseResponse<String>> updateVideoPublishTitle(@Body RequestBody requestBody);


    /**
     * 分页查询备选评论
     */
    @GET("comment/alternative/pageComment")
    Observable<BaseResponse<AlternativeCommentBean>> getAlternativeComment(@Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);

    /** 发布列表
     * @param requestBody
     * @return
     */
    @POST("video/videoPublish/pagePublishByUserId")
    Observable<BaseResponse<DynamicResponse>> pagePublishByUserId(@Body RequestBody requestBody);

    /**
     * 根据发表Id 获取内容详情
     */
    @GET("video/videoPublish/getContentPublishById")
    Observable<BaseResponse<VideoDetailsBean>> getContentPublishById(@Query("publishId") String id);

    /** 分页查询活动视频列表
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("video/videoPublish/queryActivityVideos")
    Observable<BaseResponse<CommonInnerRespone<SelectViedoDetailBean>>> queryActivityVideos(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 查询 PK 视频详情
     */
    @GET("video/index/queryPkVideoDetails")
    Observable<BaseResponse<List<VideoRecommendBean>>> queryPkVideoDetails(@Query("videoPublishId") String id);

    /**
     * 首页更多 PK 视频
     */
    @GET("video/index/queryIndexMorePkVideo")
    Observable<BaseResponse<VideoRecommendVos>> queryIndexMorePkVideo(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 首页推荐视频
     */
    @GET("video/index/queryIndexVideoRecommendData")
    Observable<BaseResponse<VideoRecommendVos>> queryIndexVideoRecommendData(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

     /**
     * 今日累积点赞 评论 分享数
     * @param contentPublishId
     * @return
     */
    @GET("video/index/queryTodayCount")
    Observable<BaseResponse<VideoTotalNumBean>> queryTodayCount(@Query("publishUserId") String publishUserId,
                                                                @Query("videoPublishId") String contentPublishId);
}
