/*
 * Data holder for one ranked user: their id, name and photo URL, a popularity count, a rank number
 * and a win-streak count. It has only setters and getters.
 */
package com.telrivo.app.bean;

/**
 * 用户详情bean，成绩bean
 */

public class ConcreteTopBean {

    private String memberUserId;
    private String memberUserName;
    private String photoUrl;
    /**
     * Held as a long, so very large popularity counts do not overflow an int.
     */
    private long hotCount;
    /**
     * Rank position as an int; defaults to 0 when not set.
     */
    private int topNum;
    /**
     * Held as a String rather than a number, so callers must parse it before doing arithmetic.
     */
    private String winStreakCount;//连胜次数

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserName(String memberUserName) {
        this.memberUserName = memberUserName;
    }

    public String getMemberUserName() {
        return memberUserName;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setHotCount(long hotCount) {
        this.hotCount = hotCount;
    }

    public long getHotCount() {
        return hotCount;
    }

    public void setTopNum(int topNum) {
        this.topNum = topNum;
    }

    public int getTopNum() {
        return topNum;
    }

    public void setWinStreakCount(String winStreakCount) {
        this.winStreakCount = winStreakCount;
    }

    public String getWinStreakCount() {
        return winStreakCount;
    }
}
