/*
 * Holds one community picture card: the publish and author ids, the author's name and head image,
 * the title, the browse image address, the like count and the viewer's like flag.
 */
package com.telrivo.app.bean;

/**
 * One picture card of the community lists.
 */
public class PictureRecommendBean {

    private String imagePublishId;
    private String authorId;
    private String authorName;
    private String authorHeadPortraitUrl;
    private String publishTitle;
    private String pictureBrowseUrl;
    private int likeCount;
    private boolean like;

    public String getImagePublishId() {
        return imagePublishId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorHeadPortraitUrl() {
        return authorHeadPortraitUrl;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public String getPictureBrowseUrl() {
        return pictureBrowseUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /**
     * Only likeCount and like have setters, and each only stores its value. Whoever toggles a like
     * must update both; for example, like false with a count of 7 becomes like true with a count
     * of 8.
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }
}
