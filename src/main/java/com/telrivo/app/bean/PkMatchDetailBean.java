/*
 * Describes one PK match between two entries. For each side it keeps a publish id, a member user
 * id, an avatar URL, a name and a hot count, and it adds the match result, the current score
 * values, the entry's title and cover, an initiator marker, the activity end time and a reminder
 * setting. Own-side and rival fields come in parallel pairs such as hotCount and rivalHotCount,
 * and nothing in the class ties a pair together. Counts are Strings, while matchResult, initiator
 * and remindFlag are int codes and activityEndSecond is a long.
 */
package com.telrivo.app.bean;

public class PkMatchDetailBean {
    private String activityDeployId;
    private String publishId;
    private String memberUserId;
    private String photoUrl;
    private String memberUserName;
    /**
     * Kept as a String, like rivalHotCount and currentHotCount, so comparing the two sides needs
     * parsing first, and a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    private String hotCount;
    private String rivalPublishId;
    private String activityRecordId;
    private String rivalMemberUserId;
    private String rivalPhotoUrl;
    private String rivalMemberUserName;
    private String rivalHotCount;
    /**
     * An int field starts at 0, so by the codes listed here a new bean reads as still in PK until
     * a result is set.
     */
    private int matchResult;// 0:PK中 1:胜利 2:失败 3:平局
    private String currentHotCount;
    private String currentTopNum;  //比分活动剩余的积分值
    private String publishTitle;
    private String publishCoverUrl;
    /**
     * Stored as an int code, and this class defines no values for it, so its meaning is fixed by
     * the code that sets and reads it.
     */
    private int initiator;
    /**
     * A long, so second counts beyond the int range fit, and the class runs no countdown: the
     * value changes only through setActivityEndSecond.
     */
    private long activityEndSecond;
    /**
     * The int default of 0 matches neither listed value (1 or 2), so callers must decide how to
     * treat a bean whose flag was never set.
     */
    private int remindFlag;// 是否提醒 1:提醒 2:不提醒
    public String getActivityDeployId() {
        return activityDeployId;
    }

    public void setActivityDeployId(String activityDeployId) {
        this.activityDeployId = activityDeployId;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getMemberUserName() {
        return memberUserName;
    }

    public void setMemberUserName(String memberUserName) {
        this.memberUserName = memberUserName;
    }

    public String getHotCount() {
        return hotCount;
    }

    public void setHotCount(String hotCount) {
        this.hotCount = hotCount;
    }

    public String getRivalMemberUserId() {
        return rivalMemberUserId;
    }

    public void setRivalMemberUserId(String rivalMemberUserId) {
        this.rivalMemberUserId = rivalMemberUserId;
    }

    public String getRivalPhotoUrl() {
        return rivalPhotoUrl;
    }

    public void setRivalPhotoUrl(String rivalPhotoUrl) {
        this.rivalPhotoUrl = rivalPhotoUrl;
    }

    public String getRivalMemberUserName() {
        return rivalMemberUserName;
    }

    public void setRivalMemberUserName(String rivalMemberUserName) {
        this.rivalMemberUserName = rivalMemberUserName;
    }

    public String getRivalHotCount() {
        return rivalHotCount;
    }

    public void setRivalHotCount(String rivalHotCount) {
        this.rivalHotCount = rivalHotCount;
    }

    public int getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(int matchResult) {
        this.matchResult = matchResult;
    }

    public String getCurrentHotCount() {
        return currentHotCount;
    }

    public void setCurrentHotCount(String currentHotCount) {
        this.currentHotCount = currentHotCount;
    }

    public String getCurrentTopNum() {
        return currentTopNum;
    }

    public void setCurrentTopNum(String currentTopNum) {
        this.currentTopNum = currentTopNum;
    }

    public long getActivityEndSecond() {
        return activityEndSecond;
    }

    public void setActivityEndSecond(long activityEndSecond) {
        this.activityEndSecond = activityEndSecond;
    }

    public int getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(int remindFlag) {
        this.remindFlag = remindFlag;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public String getRivalPublishId() {
        return rivalPublishId;
    }

    public void setRivalPublishId(String rivalPublishId) {
        this.rivalPublishId = rivalPublishId;
    }

    public String getActivityRecordId() {
        return activityRecordId;
    }

    public void setActivityRecordId(String activityRecordId) {
        this.activityRecordId = activityRecordId;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public void setPublishTitle(String publishTitle) {
        this.publishTitle = publishTitle;
    }

    public String getPublishCoverUrl() {
        return publishCoverUrl;
    }

    public void setPublishCoverUrl(String publishCoverUrl) {
        this.publishCoverUrl = publishCoverUrl;
    }

    public int getInitiator() {
        return initiator;
    }

    public void setInitiator(int initiator) {
        this.initiator = initiator;
    }
}
