/*
 * Holds a video post: the author's id, name and photo, the title, the music name, the cover, four
 * boxed counters and the list of video files, all read-only.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * A video post. Counts are null when the server leaves them out.
 */
public class VideoDetailsBean {

    private String publishUserId;
    private String publishUserName;
    private String publishUserPhotoUrl;
    private String publishTitle;
    private String attachMusicName;
    private String publishCoverUrl;
    /**
     * These counters are boxed Integers. Unboxing a null, as in int n = getLikeCount(), throws
     * NullPointerException, so check for null or fall back to 0 first.
     */
    private Integer likeCount;
    private Integer commentCount;
    private Integer shareCount;
    private Integer favoriteCount;
    /**
     * This is null when unset. Each entry names one VOD file and whether that file is deleted.
     */
    private List<ContentDetail> contentDetails;

    public String getPublishUserId() {
        return publishUserId;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public String getPublishUserPhotoUrl() {
        return publishUserPhotoUrl;
    }

    public String getPublishTitle() {
        return publishTitle;
    }

    public String getAttachMusicName() {
        return attachMusicName;
    }

    public String getPublishCoverUrl() {
        return publishCoverUrl;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public Integer getFavoriteCount() {
        return favoriteCount;
    }

    public List<ContentDetail> getContentDetails() {
        return contentDetails;
    }

    /**
     * fileId is the VOD video id; delFlag 1 means deleted.
     */
    public static class ContentDetail {
        /**
         * An unset value reads 0, which counts as not deleted.
         */
        private int delFlag;
        /**
         * The id is stored as received; nothing here checks it.
         */
        private String fileId;

        public int getDelFlag() {
            return delFlag;
        }

        public String getFileId() {
            return fileId;
        }
    }
}
