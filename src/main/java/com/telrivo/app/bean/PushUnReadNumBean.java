/*
 * Holds unread push notification counts for several categories plus an overall total, each as an
 * int with a plain getter and setter.
 */
package com.telrivo.app.bean;

public class PushUnReadNumBean {
    /**
     * "fansNumber ": "2",
     * "commentsShareNumber":"4",
     * "likesCollectionNumber":"5",
     * "pushErrorNumber";"7",
     * "totalNumber":"28"
     */

    private int fansNumber;

    private int commentsShareNumber;

    private int likesCollectionNumber;

    private int pushErrorNumber;

    /**
     * Stored as given and not computed from the other counters. In the sample above, 2 + 4 + 5 + 7
     * makes 18 while the total is 28, so the total cannot be rebuilt by adding up the fields.
     */
    private int totalNumber;
    /**
     * Does not appear in the sample above, and a new bean holds 0 here until
     * setDailyPkResultNumber is called.
     */
    private int dailyPkResultNumber;

    public int getCommentsShareNumber() {
        return commentsShareNumber;
    }

    public void setCommentsShareNumber(int commentsShareNumber) {
        this.commentsShareNumber = commentsShareNumber;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public int getLikesCollectionNumber() {
        return likesCollectionNumber;
    }

    public void setLikesCollectionNumber(int likesCollectionNumber) {
        this.likesCollectionNumber = likesCollectionNumber;
    }

    public int getPushErrorNumber() {
        return pushErrorNumber;
    }

    public void setPushErrorNumber(int pushErrorNumber) {
        this.pushErrorNumber = pushErrorNumber;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getDailyPkResultNumber() {
        return dailyPkResultNumber;
    }

    public void setDailyPkResultNumber(int dailyPkResultNumber) {
        this.dailyPkResultNumber = dailyPkResultNumber;
    }
}
