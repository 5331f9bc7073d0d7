/*
 * Holds eight push notification switches, one per kind of event, each stored as an int with a
 * plain getter and setter. The class gives no meaning to particular values, so the on and off
 * codes are fixed by the code that reads and writes them.
 */
package com.telrivo.app.bean;

public class PushSettingBean {

    /**
     * A new bean starts with every switch at 0. Whether 0 means on or off is not fixed here, so
     * code that creates a fresh bean must set each switch it relies on.
     */
    private int likeButton;
    private int collectionButton;
    private int shareButton;
    private int commentsButton;
    private int commentsBackButton;
    private int fensButton;
    private int pushFailureButton;
    private int dailyPkButton;

    public int getLikeButton() {
        return likeButton;
    }

    public void setLikeButton(int likeButton) {
        this.likeButton = likeButton;
    }

    public int getCollectionButton() {
        return collectionButton;
    }

    public void setCollectionButton(int collectionButton) {
        this.collectionButton = collectionButton;
    }

    public int getShareButton() {
        return shareButton;
    }

    public void setShareButton(int shareButton) {
        this.shareButton = shareButton;
    }

    public int getCommentsButton() {
        return commentsButton;
    }

    public void setCommentsButton(int commentsButton) {
        this.commentsButton = commentsButton;
    }

    public int getCommentsBackButton() {
        return commentsBackButton;
    }

    public void setCommentsBackButton(int commentsBackButton) {
        this.commentsBackButton = commentsBackButton;
    }

    public int getFensButton() {
        return fensButton;
    }

    public void setFensButton(int fensButton) {
        this.fensButton = fensButton;
    }

    public int getPushFailureButton() {
        return pushFailureButton;
    }

    public void setPushFailureButton(int pushFailureButton) {
        this.pushFailureButton = pushFailureButton;
    }

    public int getDailyPkButton() {
        return dailyPkButton;
    }

    public void setDailyPkButton(int dailyPkButton) {
        this.dailyPkButton = dailyPkButton;
    }
}
