/*
 * Holds the same prize-record fields as HistoryPrizeDetailBean, but with one PrizeDetailBean in
 * prizeModel instead of a list. No method here converts between the two classes. A caller copying
 * from the bean must choose which list entry goes into prizeModel, and must handle a null or empty
 * list itself. Each method only reads or replaces one field.
 */
package com.telrivo.app.bean;

public class HistoryPrizeDetailVo {

    private String createdUser;
    private String updatedUser;
    private String id;
    private String memberUserId;
    private String createdTime;
    private String updatedTime;
    private String activityDeployId;
    private String activityName;
    /**
     * The int fields seasonNum, topType, topNum and prizeGrantStatus read 0 until set, so a real 0
     * and a missing value look the same.
     */
    private int seasonNum;
    private int topType;
    private int topNum;
    /**
     * hotCount is a long, so copying it into an Integer or int elsewhere can wrap once it exceeds
     * 2147483647.
     */
    private long hotCount;
    private int prizeGrantStatus;
    /**
     * grantUserId and grantTime are independent Strings. Nothing here keeps them consistent with
     * prizeGrantStatus, so a status can be set with both still null.
     */
    private String grantUserId;
    private String grantTime;

    /**
     * Package-private, so any class in com.telrivo.app.bean can read or replace it directly without
     * calling setPrizeModel. Null until set.
     */
    PrizeDetailBean prizeModel;

    /**
     * Returns the stored object itself, so changes made to it alter this Vo's prize.
     */
    public PrizeDetailBean getPrizeModel() {
        return prizeModel;
    }

    public void setPrizeModel(PrizeDetailBean prizeModel) {
        this.prizeModel = prizeModel;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public String getUpdatedUser() {
        return updatedUser;
    }

    public void setUpdatedUser(String updatedUser) {
        this.updatedUser = updatedUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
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

    public int getSeasonNum() {
        return seasonNum;
    }

    public void setSeasonNum(int seasonNum) {
        this.seasonNum = seasonNum;
    }

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public int getTopNum() {
        return topNum;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public long getHotCount() {
        return hotCount;
    }

    public void setHotCount(long hotCount) {
        this.hotCount = hotCount;
    }

    public int getPrizeGrantStatus() {
        return prizeGrantStatus;
    }

    public void setPrizeGrantStatus(int prizeGrantStatus) {
        this.prizeGrantStatus = prizeGrantStatus;
    }

    public String getGrantUserId() {
        return grantUserId;
    }

    public void setGrantUserId(String grantUserId) {
        this.grantUserId = grantUserId;
    }

    public String getGrantTime() {
        return grantTime;
    }

    public void setGrantTime(String grantTime) {
        this.grantTime = grantTime;
    }


}
