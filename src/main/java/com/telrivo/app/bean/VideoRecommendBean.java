/*
 * Carries one recommended video with its author data, publish id, URL and cover, counters, tracing
 * ids and attached music. It also carries PK data: both sides' PkRecord objects, one count layout
 * per side and a heat value. Several UI state flags are kept alongside and are changed after
 * loading. Most members are plain accessors, and isSomeObject is the only logic, deciding whether
 * two beans show the same PK pairing by comparing the publish ids of their own and rival records.
 * The class is Serializable, so every object held in its fields must be serializable too, or Java
 * serialization throws NotSerializableException.
 */
package com.telrivo.app.bean;

import android.text.TextUtils;

import com.telrivo.app.bean.pk.PkRecord;

import java.io.Serializable;

public class VideoRecommendBean implements Serializable {


    private String assistanceUserName;//助威的名称
    /**
     * Starts at -1 instead of the int default of 0, so a bean whose scroll type was never set can
     * be told apart from one set to 0.
     */
    private int scrollType = -1;
    private boolean isClickOldViedo;//已中并已PK的，角标滑动的时候过滤重复的数据
    /**
     * These flags default to false and change only through their setters, and nothing in this
     * class flips them.
     */
    private boolean isAddPkVideo;//未中的视频需要在header头部添加 获取数据后修改
    private boolean isMorePkVideo; //已中未PK 需要在头部加载更多历史 修改播放按钮点击


    private VideoTotalNumBean videoLeftTotalNumBean;//PK左侧播放的布局
    private VideoTotalNumBean videoRightTotalNumBean;//PK右侧播放的布局

    /**
     * isSomeObject needs both records, and if either one is null on either bean, that comparison
     * returns false.
     */
    private PkRecord activityRecord;
    private PkRecord rivalActivityRecord;

    /**
     * Held as a MusicInfoBean reference, which must itself be serializable for this bean to
     * serialize.
     */
    private MusicInfoBean videoDetailsAttachMusic;

    private int activityFlag;

    /**
     * 作者相关数据
     */
    private String authorHeadPortraitUrl;
    private String authorId;
    private String authorName;
    private String publishCoverUrl;//视频封面


    private String videoPublishId;
    private String videoUrl;//视频链接
    private int commentCount;//评论数
    private int likeCount;//点赞数
    private int shareCount;//分享
    private int favoriteCount;//收藏
    private String publishTitle;//视频的标题

    private String fileId;//视频文件id
    private String traceInfo;//trace sdk追踪id

    /**
     * A long, unlike the int counters above, so heat totals beyond the int range still fit.
     */
    private long pkHeatValue;//当日活动热力值


    public MusicInfoBean getVideoDetailsAttachMusic() {
        return videoDetailsAttachMusic;
    }

    public void setVideoDetailsAttachMusic(MusicInfoBean videoDetailsAttachMusic) {
        this.videoDetailsAttachMusic = videoDetailsAttachMusic;
    }

    public int getActivityFlag() {
        return activityFlag;
    }

    public boolean isClickOldViedo() {
        return isClickOldViedo;
    }

    public void setClickOldViedo(boolean clickOldViedo) {
        isClickOldViedo = clickOldViedo;
    }

    public VideoTotalNumBean getVideoRightTotalNumBean() {
        return videoRightTotalNumBean;
    }

    public void setVideoRightTotalNumBean(VideoTotalNumBean videoRightTotalNumBean) {
        this.videoRightTotalNumBean = videoRightTotalNumBean;
    }

    public void setActivityFlag(int activityFlag) {
        this.activityFlag = activityFlag;
    }

    public PkRecord getActivityRecord() {
        return activityRecord;
    }

    public void setActivityRecord(PkRecord activityRecord) {
        this.activityRecord = activityRecord;
    }

    public PkRecord getRivalActivityRecord() {
        return rivalActivityRecord;
    }

    public void setRivalActivityRecord(PkRecord rivalActivityRecord) {
        this.rivalActivityRecord = rivalActivityRecord;
    }

    public String getAuthorHeadPortraitUrl() {
        return authorHeadPortraitUrl;
    }

    public void setAuthorHeadPortraitUrl(String authorHeadPortraitUrl) {
        this.authorHeadPortraitUrl = authorHeadPortraitUrl;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public void setPublishTitle(String publishTitle) {
        this.publishTitle = publishTitle;
    }


    public String getVideoPublishId() {
        return videoPublishId;
    }

    public void setVideoPublishId(String videoPublishId) {
        this.videoPublishId = videoPublishId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public VideoTotalNumBean getVideoLeftTotalNumBean() {
        return videoLeftTotalNumBean;
    }

    public void setVideoLeftTotalNumBean(VideoTotalNumBean videoLeftTotalNumBean) {
        this.videoLeftTotalNumBean = videoLeftTotalNumBean;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getPublishCoverUrl() {
        return publishCoverUrl;
    }

    public void setPublishCoverUrl(String publishCoverUrl) {
        this.publishCoverUrl = publishCoverUrl;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTraceInfo() {
        return traceInfo;
    }

    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    public long getPkHeatValue() {
        return pkHeatValue;
    }

    public void setPkHeatValue(long mHeat) {
        this.pkHeatValue = mHeat;
    }

    public int getScrollType() {
        return scrollType;
    }

    public boolean isAddPkVideo() {
        return isAddPkVideo;
    }

    public void setAddPkVideo(boolean addPkVideo) {
        isAddPkVideo = addPkVideo;
    }

    public boolean isMorePkVideo() {
        return isMorePkVideo;
    }

    public void setMorePkVideo(boolean morePkVideo) {
        isMorePkVideo = morePkVideo;
    }

    public void setScrollType(int scrollType) {
        this.scrollType = scrollType;
    }

    public String getAssistanceUserName() {
        return assistanceUserName;
    }

    public void setAssistanceUserName(String assistanceUserName) {
        this.assistanceUserName = assistanceUserName;
    }

    /**
     * 比较就是判断是不是对战的对战视频，同一个对战视频上下滑动
     */
    public boolean isSomeObject(VideoRecommendBean b) {
        // The try block turns any exception into a printed stack trace and a false result. This
        // covers a NullPointerException from a null argument or from a missing record on either
        // bean.
        try {
            // TextUtils.equals treats two null ids as equal, so records without publish ids still
            // match. Example: own ids "a" and "a" with rival ids "b" and "b" give true, while if
            // the own ids differ, && stops before the rival records are read.
            return TextUtils.equals(this.getActivityRecord().getPublishId(), b.getActivityRecord().getPublishId())
                    && TextUtils.equals(this.getRivalActivityRecord().getPublishId(), b.getRivalActivityRecord().getPublishId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, because a normal comparison returns from inside the
        // try.
        return false;
    }
}
