/*
 * Holds a picture post for display: the author's head image and name, the title, the body, the
 * list of picture addresses, the creation time and four counters. All of these are read-only.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * A picture post. The counts are the base totals; today's counts come apart in PictureTotalNumBean.
 */
public class PictureDetailsBean {

    private String authorHeadAddress;
    private String authorName;
    private String pictureTitle;
    private String pictureBody;
    /**
     * This is null when unset, and looping over a null list throws NullPointerException, so check
     * it before iterating.
     */
    private List<String> pictureUrlList;
    /**
     * The time is kept as the string received; nothing here parses it.
     */
    private String createdTime;
    /**
     * These four ints read 0 when unset, not null, so a missing count cannot be told apart from a
     * real zero.
     */
    private int browseCount;
    private int commentCount;
    private int favoriteCount;
    private int likeCount;

    public String getAuthorHeadAddress() {
        return authorHeadAddress;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPictureTitle() {
        return pictureTitle;
    }

    public String getPictureBody() {
        return pictureBody;
    }

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public String getCreatedTime() {
        return createdTime;
    }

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
}
