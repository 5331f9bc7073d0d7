/*
 * Holds one PK record for a member: activity ids and name, hot counts for both sides, the
 * published video's id, title and cover, the rival's ids and VideoTotalNumBean counters, the
 * member's MemberUserVo and attached music. Every field is set and read through plain accessors
 * with no checks, so its values come only from whoever fills it.
 */
package com.telrivo.app.bean.pk;

import com.telrivo.app.bean.MusicInfoBean;
import com.telrivo.app.bean.VideoTotalNumBean;

public class PkRecord {



    /**
     * activityDeployId : 0
     * activityName : 1
     * hotCount : 0
     * id : 0
     * initiator : 0
     * memberUserId : 0
     */


    private String activityDeployId;
    /**
     * activityName is a String while the sample above shows 1; the ids likewise stay text and
     * default to null.
     */
    private String activityName;
    /**
     * hotCount is kept separate from todayHot and rivalTodayHot; no method here computes one from
     * the others.
     */
    private int hotCount;
    private String id;
    /**
     * initiator is an int, not a boolean, so it holds whatever number is set and defaults to 0
     * when absent.
     */
    private int initiator;
    private String memberUserId;

    /**
     * publishId
     * publishCoverUrl
     * pkDate
     * pkResult : 1
     */
    private String publishId;
    private String publishCoverUrl;

    /**
     * The rival is referenced only by these two ids and its counters in rivalBehaviorVo; its
     * title, cover and user details are not held here.
     */
    private String rivalActivityRecordId;
    private String rivalUserId;


    /**
     * pkDate is plain text, so no date parsing or validation happens in this class.
     */
    private String pkDate;
    /**
     * pkResult is an int with no set of constants defined here, and defaults to 0 when not set.
     */
    private int pkResult;
    /**
     * todayHot belongs to this record's side and rivalTodayHot to the rival's; both are int and
     * default to 0.
     */
    private int todayHot;
    private int rivalTodayHot;
    private int seasonNum;

    /**
     * Nested objects stay null until their setter runs, so callers must check before reading from
     * them.
     */
    private MemberUserVo memberUserVo;
    private String publishTitle;
    private String publishVideoId;
    /**
     * Reuses VideoTotalNumBean, so the rival's browse, comment, favorite, like and share counts
     * and its three flags arrive in the same shape as any video's.
     */
    private VideoTotalNumBean rivalBehaviorVo;
    private MusicInfoBean videoDetailsAttachMusic;

    public MusicInfoBean getVideoDetailsAttachMusic() {
        return videoDetailsAttachMusic;
    }

    public void setVideoDetailsAttachMusic(MusicInfoBean videoDetailsAttachMusic) {
        this.videoDetailsAttachMusic = videoDetailsAttachMusic;
    }

    public String getActivityDeployId() {
        return activityDeployId;
    }

    public void setActivityDeployId(String activityDeployId) {
        this.activityDeployId = activityDeployId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getHotCount() {
        return hotCount;
    }

    public void setHotCount(int hotCount) {
        this.hotCount = hotCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInitiator() {
        return initiator;
    }

    public void setInitiator(int initiator) {
        this.initiator = initiator;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getPkDate() {
        return pkDate;
    }

    public void setPkDate(String pkDate) {
        this.pkDate = pkDate;
    }

    public int getPkResult() {
        return pkResult;
    }

    public void setPkResult(int pkResult) {
        this.pkResult = pkResult;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public void setPublishTitle(String publishTitle) {
        this.publishTitle = publishTitle;
    }

    public String getPublishVideoId() {
        return publishVideoId;
    }

    public void setPublishVideoId(String publishVideoId) {
        this.publishVideoId = publishVideoId;
    }

    public String getRivalActivityRecordId() {
        return rivalActivityRecordId;
    }

    public void setRivalActivityRecordId(String rivalActivityRecordId) {
        this.rivalActivityRecordId = rivalActivityRecordId;
    }

    public String getRivalUserId() {
        return rivalUserId;
    }

    public void setRivalUserId(String rivalUserId) {
        this.rivalUserId = rivalUserId;
    }

    public int getSeasonNum() {
        return seasonNum;
    }

    public void setSeasonNum(int seasonNum) {
        this.seasonNum = seasonNum;
    }

    public MemberUserVo getMemberUserVo() {
        return memberUserVo;
    }

    public void setMemberUserVo(MemberUserVo memberUserVo) {
        this.memberUserVo = memberUserVo;
    }

    public int getTodayHot() {
        return todayHot;
    }

    public void setTodayHot(int todayHot) {
        this.todayHot = todayHot;
    }

    public int getRivalTodayHot() {
        return rivalTodayHot;
    }

    public void setRivalTodayHot(int rivalTodayHot) {
        this.rivalTodayHot = rivalTodayHot;
    }

    public String getPublishCoverUrl() {
        return publishCoverUrl;
    }

    public void setPublishCoverUrl(String publishCoverUrl) {
        this.publishCoverUrl = publishCoverUrl;
    }

    public VideoTotalNumBean getRivalBehaviorVo() {
        return rivalBehaviorVo;
    }

    public void setRivalBehaviorVo(VideoTotalNumBean rivalBehaviorVo) {
        this.rivalBehaviorVo = rivalBehaviorVo;
    }
}
