/*
 * Holds one prize record for a member in an activity season: created and updated user and time,
 * the ranking type, rank and heat count, the grant status, granter and grant time, and a list of
 * PrizeDetailBean entries. It has no logic, and each method only reads or replaces one field.
 * HistoryPrizeDetailVo carries the same fields but holds a single PrizeDetailBean instead of the
 * list.
 */
package com.telrivo.app.bean;

import java.util.List;

public class HistoryPrizeDetailBean {

    private String createdUser;
    private String updatedUser;
    private String id;
    private String memberUserId;
    /**
     * Times are kept as Strings with no parsing or format check here, so sorting or comparing them
     * as dates is left to the caller.
     */
    private String createdTime;
    private String updatedTime;
    private String activityDeployId;
    private String activityName;
    /**
     * seasonNum, topType, topNum and prizeGrantStatus are primitive, so an unset value reads 0 and
     * cannot be told apart from a real 0.
     */
    private int seasonNum;
    private int topType;
    private int topNum;
    /**
     * hotCount is long here, while HistoryPkInfoBean uses Integer. Narrowing a value above
     * Integer.MAX_VALUE to int wraps: for example, (int) 2147483648L gives -2147483648.
     */
    private long hotCount;
    /**
     * Null until setPrizeModels is called. getPrizeModels returns this same list, so changes made
     * through it alter the bean.
     */
    private List<PrizeDetailBean> prizeModels;
    private int prizeGrantStatus;
    private String grantUserId;
    private String grantTime;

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

    public List<PrizeDetailBean> getPrizeModels() {
        return prizeModels;
    }

    public void setPrizeModels(List<PrizeDetailBean> prizeModels) {
        this.prizeModels = prizeModels;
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
