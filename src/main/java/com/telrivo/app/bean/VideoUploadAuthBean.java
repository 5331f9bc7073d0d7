/*
 * Holds read-only values for one upload: the VOD video id, the upload address and the upload auth
 * string, each null when unset.
 */
package com.telrivo.app.bean;

/**
 * VOD upload credentials for one video.
 */
public class VideoUploadAuthBean {

    private String videoId;
    private String uploadAddress;
    private String uploadAuth;

    public String getVideoId() {
        return videoId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }
}
