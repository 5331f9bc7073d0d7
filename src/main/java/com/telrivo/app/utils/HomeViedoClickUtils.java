/*
 * Sends like, favorite, follow and view-count requests for a home-feed video and reads that
 * video's fields, where an item is either a plain video or a PK pairing of two records. Every
 * selector takes the same two flags: isNoHasPkData true reads straight from VideoRecommendBean,
 * otherwise isShowRightLayout picks getRivalActivityRecord (right) or getActivityRecord (left).
 * Each action method logs an analytics event, then sends the request through OkHttpUtils. Views
 * and counters change only inside onCallSuccess, so nothing changes locally until the server
 * succeeds. The success path toggles the view's selected state, adjusts the matching
 * VideoTotalNumBean count, and stores the new selected state as that bean's result.
 */
package com.telrivo.app.utils;

import android.text.TextUtils;
import android.view.View;

import com.telrivo.app.aliyun.player.AliyunRecyclerViewAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoTotalNumBean;
import com.telrivo.app.bean.pk.PkRecord;
import com.telrivo.app.listener.RespSuccessCallBack;

import java.util.HashMap;
import java.util.Map;

public class HomeViedoClickUtils {

    /**
     * The request body is getLikeMap for the same side the analytics event names. On success the
     * like view is toggled rather than set, so the caller must only call this while it is
     * unselected. Example: likeCount 5 and unselected become 6, with setLikeResult(true).
     */
    public static void addLike(AliyunRecyclerViewAdapter.MyViewHolder holder, VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        UMEventUtils.selectVideoLikeEvent(getVideoPublishId(videoBean, isNoHasPkData, isShowRightLayout), "点赞");
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addLike(OkHttpUtils.getRequestBody(getLikeMap(videoBean, isNoHasPkData, isShowRightLayout))), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String json) {
                ToastUtil.shortToast("点赞成功");
                StatisticsNumberUtil.addHomeCommentTotalNum(holder.getTv_home_like());
                holder.getTv_home_like().setSelected(!holder.getTv_home_like().isSelected());
                // The count bean is looked up again at callback time, so it is whichever bean the
                // video item holds when the response arrives.
                VideoTotalNumBean videoNumBean = getVideoTotalNumBean(videoBean, isNoHasPkData, isShowRightLayout);
                videoNumBean.setLikeCount(videoNumBean.getLikeCount() + 1);
                videoNumBean.setLikeResult(holder.getTv_home_like().isSelected());
            }
        });
    }

    /**
     * Unlike addLike, only the publish id is sent, with no body map. The id is resolved once and
     * reused for both the event and the request.
     */
    public static void cancelLike(AliyunRecyclerViewAdapter.MyViewHolder holder, VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String videoPublishId = getVideoPublishId(videoBean, isNoHasPkData, isShowRightLayout);
        UMEventUtils.selectVideoLikeEvent(videoPublishId, "取消点赞");

        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).cancelLike(videoPublishId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String json) {
                ToastUtil.shortToast("取消点赞");
                holder.getTv_home_like().setSelected(!holder.getTv_home_like().isSelected());
                StatisticsNumberUtil.reduceHomeCommentTotalNum(holder.getTv_home_like());
                VideoTotalNumBean videoNumBean = getVideoTotalNumBean(videoBean, isNoHasPkData, isShowRightLayout);
                // Mirrors addLike. Example: likeCount 6 and selected become 5, with
                // setLikeResult(false).
                videoNumBean.setLikeCount(videoNumBean.getLikeCount() - 1);
                videoNumBean.setLikeResult(holder.getTv_home_like().isSelected());

            }
        });
    }

    /**
     * Posts the same field map as addLike, so favorites carry the same publishId, title,
     * publisher, source and cover fields.
     */
    public static void addFavorite(AliyunRecyclerViewAdapter.MyViewHolder holder, VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        UMEventUtils.selectVideoCollectEvent(getVideoPublishId(videoBean, isNoHasPkData, isShowRightLayout));
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addFavorite(OkHttpUtils.getRequestBody(getLikeMap(videoBean, isNoHasPkData, isShowRightLayout))), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String json) {
                ToastUtil.shortToast("收藏成功");
                holder.getTv_home_collect().setSelected(!holder.getTv_home_collect().isSelected());
                StatisticsNumberUtil.addHomeCommentTotalNum(holder.getTv_home_collect());

                // The favorite count moves by one and favoriteResult copies the collect view's
                // toggled state, using the same bean as the like counters.
                VideoTotalNumBean videoNumBean = getVideoTotalNumBean(videoBean, isNoHasPkData, isShowRightLayout);
                videoNumBean.setFavoriteCount(videoNumBean.getFavoriteCount() + 1);
                videoNumBean.setFavoriteResult(holder.getTv_home_collect().isSelected());
            }
        });

    }

    /**
     * Sends only the publish id, like cancelLike, and decrements favoriteCount once the server
     * succeeds.
     */
    public static void cancelFavorite(AliyunRecyclerViewAdapter.MyViewHolder holder, VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String videoPublishId = getVideoPublishId(videoBean, isNoHasPkData, isShowRightLayout);
        UMEventUtils.cancelVideoCollectEvent(videoPublishId);
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).cancelFavorite(videoPublishId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String json) {
                ToastUtil.shortToast("取消收藏");
                StatisticsNumberUtil.reduceHomeCommentTotalNum(holder.getTv_home_collect());
                holder.getTv_home_collect().setSelected(!holder.getTv_home_collect().isSelected());
                VideoTotalNumBean videoNumBean = getVideoTotalNumBean(videoBean, isNoHasPkData, isShowRightLayout);
                videoNumBean.setFavoriteCount(videoNumBean.getFavoriteCount() - 1);
                videoNumBean.setFavoriteResult(holder.getTv_home_collect().isSelected());

            }
        });
    }

    /**
     * Takes a bare View and count bean instead of a holder, so any follow button can use it. The
     * memberId is passed to the API as given.
     */
    public static void addAttention(View view, String memberId, VideoTotalNumBean videoNumBean) {
        UMEventUtils.addVideoAttentionEvent(memberId, "添加关注");
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAttention(memberId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String json) {
                ToastUtil.shortToast("关注成功");
                // The view's toggled state becomes attentionResult, so the bean follows the UI,
                // not the response body.
                view.setSelected(!view.isSelected());
                videoNumBean.setAttentionResult(view.isSelected());
            }
        });
    }

    /**
     * Uses the same analytics call as addAttention, told apart only by its label argument.
     */
    public static void cancelAttention(View view, String memberId, VideoTotalNumBean videoNumBean) {
        UMEventUtils.addVideoAttentionEvent(memberId, "取消关注");
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).cancelAttention(memberId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String json) {
                ToastUtil.shortToast("取消关注");
                view.setSelected(!view.isSelected());
                videoNumBean.setAttentionResult(view.isSelected());

            }
        });
    }

    /**
     * Records a view of the chosen side. The success body is ignored and nothing local changes.
     */
    public static void addVideoCount(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String videoPublishId = getVideoPublishId(videoBean, isNoHasPkData, isShowRightLayout);
        // An empty or null id means the selector found nothing or caught an exception, so no
        // request is sent.
        if (TextUtils.isEmpty(videoPublishId)) {
            return;
        }
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).addVideoCount(videoPublishId), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String json) {

            }
        });
    }


    /**
     * Builds the string map used as the like and favorite request body. sourceUrl comes from
     * getFileId for a plain video and from getPublishVideoId for a PK side. This method has no
     * try/catch, so a null PK record throws to the caller instead of yielding blanks.
     */
    public static Map<String, String> getLikeMap(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        Map<String, String> map = new HashMap<>();
        if (isNoHasPkData) {
            map.put("publishId", videoBean.getVideoPublishId());
            map.put("publishTitle", videoBean.getPublishTitle());
            map.put("publishUserId", videoBean.getAuthorId());
            map.put("sourceUrl", videoBean.getFileId());
            map.put("publishCoverUrl", videoBean.getPublishCoverUrl());
        } else {
            // Left is the activity record and right is its rival. Both are read even though only
            // one is used.
            PkRecord leftPkRecord = videoBean.getActivityRecord();
            PkRecord rightPkRecord = videoBean.getRivalActivityRecord();

            if (isShowRightLayout) {
                map.put("publishId", rightPkRecord.getPublishId());
                map.put("publishTitle", rightPkRecord.getPublishTitle());
                // For the right side the publisher comes from getMemberUserId, as getAuthorId
                // reads it for both sides.
                map.put("publishUserId", rightPkRecord.getMemberUserId());
                map.put("sourceUrl", rightPkRecord.getPublishVideoId());
                map.put("publishCoverUrl", rightPkRecord.getPublishCoverUrl());
            } else {
                map.put("publishId", leftPkRecord.getPublishId());
                map.put("publishTitle", leftPkRecord.getPublishTitle());
                map.put("publishUserId", leftPkRecord.getMemberUserId());
                map.put("sourceUrl", leftPkRecord.getPublishVideoId());
                map.put("publishCoverUrl", leftPkRecord.getPublishCoverUrl());
            }

        }
        return map;
    }

    /**
     * The values are Object so that commentType stays the integer 0 instead of a string. The same
     * three fields are chosen by side as in getLikeMap, again with no exception guard.
     */
    public static Map<String, Object> getCommentMap(String content, VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        Map<String, Object> map = new HashMap<>();
        if (isNoHasPkData) {
            map.put("commentContent", content);
            map.put("commentType", 0);
            map.put("publishId", videoBean.getVideoPublishId());
            map.put("publishTitle", videoBean.getPublishTitle());
            map.put("publishUserId", videoBean.getAuthorId());
        } else {

            PkRecord leftPkRecord = videoBean.getActivityRecord();
            PkRecord rightPkRecord = videoBean.getRivalActivityRecord();

            if (isShowRightLayout) {
                map.put("commentContent", content);
                map.put("commentType", 0);
                map.put("publishId", rightPkRecord.getPublishId());
                map.put("publishTitle", rightPkRecord.getPublishTitle());
                map.put("publishUserId", rightPkRecord.getMemberUserId());
            } else {
                map.put("commentContent", content);
                map.put("commentType", 0);
                map.put("publishId", leftPkRecord.getPublishId());
                map.put("publishTitle", leftPkRecord.getPublishTitle());
                map.put("publishUserId", leftPkRecord.getMemberUserId());
            }
        }
        return map;
    }

    /**
     * Returns the publish id of the selected side. An exception thrown before assignment, such as
     * a null PK record, is printed and leaves the default "".
     */
    public static String getVideoPublishId(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String publishId = "";
        try {
            if (isNoHasPkData) {
                publishId = videoBean.getVideoPublishId();
            } else {
                PkRecord leftPkRecord = videoBean.getActivityRecord();
                PkRecord rightPkRecord = videoBean.getRivalActivityRecord();
                if (isShowRightLayout) {
                    publishId = rightPkRecord.getPublishId();
                } else {
                    publishId = leftPkRecord.getPublishId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publishId;
    }

    /**
     * A plain video shares the left counter bean, so the left and single-video cases update the
     * same counts. The result is null if the bean has none or an exception is caught.
     */
    public static VideoTotalNumBean getVideoTotalNumBean(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        VideoTotalNumBean videoNumBean = null;
        try {
            if (isNoHasPkData) {
                videoNumBean = videoBean.getVideoLeftTotalNumBean();
            } else {
                if (isShowRightLayout) {
                    videoNumBean = videoBean.getVideoRightTotalNumBean();
                } else {
                    videoNumBean = videoBean.getVideoLeftTotalNumBean();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoNumBean;
    }

    /**
     * Selects the cover URL by the same flags. It returns "" when reading the record throws.
     */
    public static String getVideoPublishCoverUrl(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String replaceUrl = "";
        try {
            if (isNoHasPkData) {
                replaceUrl = videoBean.getPublishCoverUrl();
            } else {
                PkRecord leftPkRecord = videoBean.getActivityRecord();
                PkRecord rightPkRecord = videoBean.getRivalActivityRecord();
                if (isShowRightLayout) {
                    replaceUrl = rightPkRecord.getPublishCoverUrl();
                } else {
                    replaceUrl = leftPkRecord.getPublishCoverUrl();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return replaceUrl;
    }

    /**
     * For a plain video this falls back to the publish id. For a PK side it returns the record's
     * own getId, which is a different field from the getPublishId that getVideoPublishId returns.
     */
    public static String getPkRecordId(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String id = "";
        try {
            if (isNoHasPkData) {
                id = videoBean.getVideoPublishId();
            } else {
                PkRecord leftPkRecord = videoBean.getActivityRecord();
                PkRecord rightPkRecord = videoBean.getRivalActivityRecord();
                if (isShowRightLayout) {
                    id = rightPkRecord.getId();
                } else {
                    id = leftPkRecord.getId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * The title is chosen the same way as the cover URL. It returns "" when reading the record
     * throws.
     */
    public static String getPublishTitle(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String publishTitle = "";
        try {
            if (isNoHasPkData) {
                publishTitle = videoBean.getPublishTitle();
            } else {
                PkRecord leftPkRecord = videoBean.getActivityRecord();
                PkRecord rightPkRecord = videoBean.getRivalActivityRecord();
                if (isShowRightLayout) {
                    publishTitle = rightPkRecord.getPublishTitle();
                } else {
                    publishTitle = leftPkRecord.getPublishTitle();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return publishTitle;
    }

    /**
     * A plain video uses getAuthorId. PK sides use getMemberUserId, matching the publishUserId in
     * getLikeMap and getCommentMap.
     */
    public static String getAuthorId(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String authorId = "";
        try {
            if (isNoHasPkData) {
                authorId = videoBean.getAuthorId();
            } else {
                PkRecord leftPkRecord = videoBean.getActivityRecord();
                PkRecord rightPkRecord = videoBean.getRivalActivityRecord();
                if (isShowRightLayout) {
                    // As in getLikeMap, the right side's author here is its getMemberUserId.
                    authorId = rightPkRecord.getMemberUserId();
                } else {
                    authorId = leftPkRecord.getMemberUserId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authorId;
    }

    /**
     * A PK side's name is the nickname on getMemberUserVo. A null vo or record is caught and
     * yields "".
     */
    public static String getPublishName(VideoRecommendBean videoBean, boolean isNoHasPkData, boolean isShowRightLayout) {
        String authorName = "";
        try {
            if (isNoHasPkData) {
                authorName = videoBean.getAuthorName();
            } else {
                PkRecord leftPkRecord = videoBean.getActivityRecord();
                PkRecord rightPkRecord = videoBean.getRivalActivityRecord();
                if (isShowRightLayout) {
                    authorName = rightPkRecord.getMemberUserVo().getMemberNickname();
                } else {
                    authorName = leftPkRecord.getMemberUserVo().getMemberNickname();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return authorName;
    }
}
