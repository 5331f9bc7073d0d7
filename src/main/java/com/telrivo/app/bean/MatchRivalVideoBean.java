/*
 * Pairs the current user with a rival for one activity deployment. Each side is kept both as an id
 * String and as a MemberUseBean, alongside an int match result. Each method only reads or replaces
 * its own field.
 */
package com.telrivo.app.bean;

public class MatchRivalVideoBean {

    // 活动部署id
    private String activityDeployId;
    // 当前用户id
    private String memberUserId;
    // 当前用户信息
    private MemberUseBean memberUser;
    // 对手id
    private String rivalMemberUserId;
    // 对手信息
    private MemberUseBean rivalMemberUser;
    // 比赛结果
    private int matchResult;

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

    public String getRivalMemberUserId() {
        return rivalMemberUserId;
    }

    public void setRivalMemberUserId(String rivalMemberUserId) {
        this.rivalMemberUserId = rivalMemberUserId;
    }

    /**
     * matchResult is a primitive int, so it reads 0 before any setMatchResult call.
     */
    public int getMatchResult() {
        return matchResult;
    }

    public void setMatchResult(int matchResult) {
        this.matchResult = matchResult;
    }

    public MemberUseBean getMemberUser() {
        return memberUser;
    }

    /**
     * The id setters and the object setters are independent: setMemberUser does not update
     * memberUserId, and setRivalMemberUser does not update rivalMemberUserId, so a caller that
     * changes one must change the other.
     */
    public void setMemberUser(MemberUseBean memberUser) {
        this.memberUser = memberUser;
    }

    public MemberUseBean getRivalMemberUser() {
        return rivalMemberUser;
    }

    public void setRivalMemberUser(MemberUseBean rivalMemberUser) {
        this.rivalMemberUser = rivalMemberUser;
    }
}
