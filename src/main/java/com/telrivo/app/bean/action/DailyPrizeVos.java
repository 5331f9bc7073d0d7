/*
 * Groups an activity's ids and name, an int prize type, a start and end rank kept as strings, and
 * a list of PrizeModels, all set and read through plain accessors with no checks.
 */
package com.telrivo.app.bean.action;

import java.util.List;

public class DailyPrizeVos {


    /**
     * id : 0
     * activityDeployId : 0 活动部署ID
     * activityName : 测试 活动名称
     * activityPrizeType : 1 活动类型
     * startRank : 0
     * endRank : 0
     */

    private String id;
    /**
     * The ids here are String, so they start as null and this class never parses them into
     * numbers.
     */
    private String activityDeployId;
    private String activityName;
    /**
     * activityPrizeType is the only int among the scalar fields, so it defaults to 0 when never
     * set.
     */
    private int activityPrizeType;
    /**
     * startRank and endRank are text, so comparing two of them as strings puts "10" before "9";
     * any numeric range check needs them parsed first.
     */
    private String startRank;
    private String endRank;
    /**
     * Stays null until setPrizeModels is called; the getter returns the stored list itself, not a
     * copy.
     */
    private List<PrizeModels> prizeModels;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public int getActivityPrizeType() {
        return activityPrizeType;
    }

    public void setActivityPrizeType(int activityPrizeType) {
        this.activityPrizeType = activityPrizeType;
    }

    public String getStartRank() {
        return startRank;
    }

    public void setStartRank(String startRank) {
        this.startRank = startRank;
    }

    public String getEndRank() {
        return endRank;
    }

    public void setEndRank(String endRank) {
        this.endRank = endRank;
    }

    public List<PrizeModels> getPrizeModels() {
        return prizeModels;
    }

    public void setPrizeModels(List<PrizeModels> prizeModels) {
        this.prizeModels = prizeModels;
    }
}
