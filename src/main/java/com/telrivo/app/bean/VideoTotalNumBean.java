/*
 * Holds the browse, comment, favorite, like and share counts and three boolean flags for one
 * publishId. Each getter returns exactly what its setter last stored, and PkRecord reuses this
 * type for its rivalBehaviorVo field.
 */
package com.telrivo.app.bean;

public class VideoTotalNumBean {


    /**
     * attentionResult : false
     * browseCount : 0
     * commentCount : 0
     * favoriteCount : 0
     * favoriteResult : false
     * likeCount : 0
     * likeResult : false
     * publishId : 0
     * shareCount : 0
     */

    private boolean attentionResult;
    /**
     * The counters are int, so no value above 2147483647 fits; a fresh instance starts every count
     * at 0 and every flag at false, matching the sample values above.
     */
    private int browseCount;
    private int commentCount;
    private int favoriteCount;
    private boolean favoriteResult;
    private int likeCount;
    private boolean likeResult;
    /**
     * Unlike the counters, publishId is a String even though the sample above shows 0, so the
     * identifier is held as text and starts as null rather than 0.
     */
    private String publishId;
    private int shareCount;

    public boolean isAttentionResult() {
        return attentionResult;
    }

    public void setAttentionResult(boolean attentionResult) {
        this.attentionResult = attentionResult;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public boolean isFavoriteResult() {
        return favoriteResult;
    }

    public void setFavoriteResult(boolean favoriteResult) {
        this.favoriteResult = favoriteResult;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLikeResult() {
        return likeResult;
    }

    public void setLikeResult(boolean likeResult) {
        this.likeResult = likeResult;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
