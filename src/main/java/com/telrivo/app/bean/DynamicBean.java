/*
 * Carries one post's ids, type, review state, view count, title, cover and failure reason. Only
 * the title has a setter, so it is the one value that can change after the object is built.
 */
package com.telrivo.app.bean;

/**
 * One of a user's own posts. publishType 0 video, 1 picture; publishStatus 0 in review, 1 published, 2 failed (reason says why).
 */
public class DynamicBean {

    private String id;
    private String publishUserId;
    /**
     * This is an int, so an unset value reads 0, which falls in the video case.
     */
    private int publishType;
    private int publishStatus;
    private int browseCount;
    private String publishTitle;
    private String publishCoverUrl;
    private String reason;

    public String getId() {
        return id;
    }

    public String getPublishUserId() {
        return publishUserId;
    }

    public int getPublishType() {
        return publishType;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public void setPublishTitle(String publishTitle) {
        this.publishTitle = publishTitle;
    }

    public String getPublishCoverUrl() {
        return publishCoverUrl;
    }

    public String getReason() {
        return reason;
    }
}
