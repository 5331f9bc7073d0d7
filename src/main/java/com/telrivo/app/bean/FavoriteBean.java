/*
 * Describes one favorited publish: its type, its deleted flag, the ids of the publish and its
 * author, the title, the media and cover addresses, and the author's nickname and photo.
 * hasCollect is the only field with a setter, so the favorite state can be flipped in place on the
 * same object.
 */
package com.telrivo.app.bean;

/**
 * One favorite of the current user. favoriteType 0 video, 1 picture; sourceDelFlag 1 when the source is deleted.
 */
public class FavoriteBean {

    /**
     * This is an int, so when it is never set it reads 0, the not-deleted case.
     */
    private int sourceDelFlag;
    private int favoriteType;
    private String publishId;
    private String publishUserId;
    private boolean hasCollect;
    private String publishTitle;
    private String sourceUrl;
    private String publishCoverUrl;
    private String publishUserNickname;
    private String photoUrl;

    public int getSourceDelFlag() {
        return sourceDelFlag;
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public String getPublishId() {
        return publishId;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getPublishCoverUrl() {
        return publishCoverUrl;
    }

    public String getPublishUserNickname() {
        return publishUserNickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
