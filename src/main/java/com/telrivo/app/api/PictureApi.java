/*
 * Retrofit declarations for picture posts: browse counts, favorite, like, dislike and share
 * actions, comments and replies with pinning, follow toggles, title edits and deletion, detail and
 * recommendation feeds, today's totals, and paged lists of who liked, shared or favorited a post.
 * Each returns an RxJava Observable of BaseResponse. Favorite and like are added by POST with a
 * RequestBody the caller builds, and removed by DELETE keyed by picturePublishId in the query.
 * Deleting a comment or reply also sends publishId alongside the item id. The follow endpoints use
 * the same paths as MemberUserApi.addAttention and cancelAttention.
 */
package com.telrivo.app.api;

import com.telrivo.app.bean.MoreFavoriteBean;
import com.telrivo.app.bean.MoreLikeBean;
import com.telrivo.app.bean.MoreShareBean;
import com.telrivo.app.bean.PictrueReplyVO;
import com.telrivo.app.bean.PictureCommentVo;
import com.telrivo.app.bean.PictureDetailsBean;
import com.telrivo.app.bean.PictureRecommendBean;
import com.telrivo.app.bean.PictureRecommendVos;
import com.telrivo.app.bean.PictureTotalNumBean;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Java parameter names do not always match the keys sent. addCount sends contentPublishId as
 * picturePublishId, getPageComment sends contentId as picturePublishId, getPageReply sends
 * commentId as pictureCommentId, and updatePicCommentSign sends id as commentId.
 * queryCommunityImageRecommend sends its pageNum argument under the key currentPage, while the
 * other paged calls here use pageNum. queryTodayCount takes the publish id before the publishing
 * user's id, the reverse of VideoApi.queryTodayCount. Both are Strings, so swapped arguments still
 * compile.
 */
public interface PictureApi {

    /**
     * 图片浏览计数
     * @param contentPublishId
     * @return
     */
    @GET("picture/browse/addCount")
    Observable<BaseResponse<String>> addCount(@Query("picturePublishId") String contentPublishId);

    /**
     * 收藏
     * @param requestBody
     * @return
     */
    @POST("picture/favorite/addFavorite")
    Observable<BaseResponse<String>> addFavorite(@Body RequestBody requestBody);

    /**
     * 根据发表Id 取消 收藏
     * @param picturePublishId
     * @return
     */
    @HTTP(method = "DELETE", path = "/picture/favorite/cancelFavorite")
    Observable<BaseResponse<String>> cancelFavorite(@Query("picturePublishId") String picturePublishId);

    /**
     * 点赞
     * @param requestBody
     * @return
     */
    @POST("picture/like/addLike")
    Observable<BaseResponse<String>> addLike(@Body RequestBody requestBody);

    /**
     * 不喜欢
     * @param requestBody
     * @return
     */
    @POST("picture/dislike/addDislike")
    Observable<BaseResponse<String>> addDisLike(@Body RequestBody requestBody);

    /**
     * 根据发表Id 取消点赞
     * @param picturePublishId
     * @return
     */
    @HTTP(method = "DELETE", path = "/picture/like/cancelLike")
    Observable<BaseResponse<String>> cancelLike(@Query("picturePublishId") String picturePublishId);

    /**
     * 转推
     * @param requestBody
     * @return
     */
    @POST("picture/share/addShare")
    Observable<BaseResponse<String>> addShare(@Body RequestBody requestBody);

    /**
     * 添加评论
     * @param requestBody
     * @return
     */

    @POST("comment/picture/addComment")
    Observable<BaseResponse<String>> addComment(@Body RequestBody requestBody);


    /**
     * 根据评论Id 删除评论
     * @param commentId
     * @return
     */
    @HTTP(method = "DELETE", path = "/comment/picture/deleteComment")
    Observable<BaseResponse<String>> deleteComment(@Query("commentId") String commentId,@Query("publishId") String publishId);

    /**
     * 添加评论回复
     * @param requestBody
     * @return
     */

    @POST("comment/picture/addReply")
    Observable<BaseResponse<String>> addReply(@Body RequestBody requestBody);

    /**
     * 根据回复Id 删除评论回复
     * @param reply
     * @return
     */
    @HTTP(method = "DELETE", path = "/comment/picture/deleteReply")
    Observable<BaseResponse<String>> deleteReply(@Query("replyId") String reply,@Query("publishId") String publishId);

    /**
     * 关注
     * @param attentionUserId
     * @return
     */
    @GET("my-center/attention/addAttention")
    Observable<BaseResponse<String>> addAttention(@Query("attentionUserId") String attentionUserId);

    /**
     * 取消关注
     * @param attentionUserId
     * @return
     */
    @HTTP(method = "DELETE", path = "/my-center/attention/cancelAttention")
    Observable<BaseResponse<String>> cancelAttention(@Query("attentionUserId") String attentionUserId);

    /**
     * 修改评论置顶
     *
     * @param id
     * @param commentSign
     * @return
     */
    @GET("comment/picture/commentSign")
    Observable<BaseResponse<String>> updatePicCommentSign(@Query("commentId") String id, @Query("commentSign") String commentSign);

    /**
     * 根据Id 删除图片文章
     * @param pictureId
     * @return
     */
    @HTTP(method = "DELETE", path = "/picture/picturePublish/deletePicture")
    Observable<BaseResponse<String>> deletePicture(@Query("picturePublishId") String pictureId);

    /**
     * 修改图文标题
     * @param requestBody
     * @return
     */
    @POST("picture/picturePublish/updatePicturePublishTitle")
    Observable<BaseResponse<String>> updatePicturePublishTitle(@Body RequestBody requestBody);

    /**
     * 分页获取评论列表
     *
     * @param pageNum
     * @param pageSize
     * @param contentId
     * @return
     */
    @GET("comment/picture/pageComment")
    Observable<BaseResponse<PictureCommentVo>> getPageComment(@Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("picturePublishId") String contentId);


    /**
     * 评论回复列表
     *
     * @param pageNum
     * @param pageSize
     * @param commentId
     * @return
     */
    @GET("comment/picture/pageReply")
    Observable<BaseResponse<PictrueReplyVO>> getPageReply(@Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("pictureCommentId") String commentId);
    /**
     * 图文详情页数据
     *
     * @param pictureId
     * @return
     */
    @GET("picture/community/queryPictureDetails")
    Observable<BaseResponse<PictureDetailsBean>> queryPictureDetails(@Query("picturePublishId") String pictureId);

    /**
     * 图文详情页的 推荐列表
     *
     * @return
     */
    @GET("picture/community/getCommunityImageRecommend")
    Observable<BaseResponse<List<PictureRecommendBean>>> getCommunityImageRecommend();

    /**
     * 图文详情页的-关注列表
     *
     * @param pageNum
     * @param pageSize
     * @param userId
     * @return
     */
    @GET("picture/community/getAttentionPictureList")
    Observable<BaseResponse<List<PictureRecommendBean>>> getAttentionPictureList(@Query("pageNum") int pageNum,
                                                                               @Query("pageSize") int pageSize,
                                                                               @Query("userId") String userId);

    /**
     * 今日累积点赞 评论 分享数
     * @param contentPublishId
     * @return
     */
    @GET("picture/community/queryTodayCount")
    Observable<BaseResponse<PictureTotalNumBean>> queryTodayCount(@Query("picturePublishId") String contentPublishId,
                                                                @Query("publishUserId") String publishUserId);

    /**
     * 推荐列表-图文
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("picture/community/queryCommunityImageRecommend")
    Observable<BaseResponse<PictureRecommendVos>> queryCommunityImageRecommend(@Query("currentPage") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 分页查询点赞列表-图文
     */
    @GET("picture/feign/pageLike")
    Observable<BaseResponse<MoreLikeBean>> getPageLikeList(@Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("publishId") String publishId);
    /**
     * 分页查询转推列表-图文
     */
    @GET("picture/feign/pageShare")
    Observable<BaseResponse<MoreShareBean>> getPageShareList(@Query("pageNum") int pageNum,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("publishId") String publishId);
    /**
     * 分页查询收藏列表-图文
     */
    @GET("picture/feign/pageFavorite")
    Observable<BaseResponse<MoreFavoriteBean>> getPageFavoriteList(@Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("publishId") String publishId);


}
