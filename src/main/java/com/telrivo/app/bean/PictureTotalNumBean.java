/*
 * Holds read-only counters and three viewer flags. Unset counters read 0 and unset flags read
 * false, so a missing likeResult shows as not liked.
 */
package com.telrivo.app.bean;

/**
 * Today's counts of a picture and the viewer's like / favorite / follow state.
 */
public class PictureTotalNumBean {

    /**
     * These four counters share their names with PictureDetailsBean's counters, which hold the
     * base totals, so check which class a count is read from.
     */
    private int browseCount;
    private int commentCount;
    private int favoriteCount;
    private int likeCount;
    private boolean likeResult;
    private boolean favoriteResult;
    private boolean attentionResult;

    public int getBrowseCount() {
        return browseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public boolean isLikeResult() {
        return likeResult;
    }

    public boolean isFavoriteResult() {
        return favoriteResult;
    }

    public boolean isAttentionResult() {
        return attentionResult;
    }
}
