package com.alibaba.sdk.android.vod.upload.model;

/**
 * Stand-in for the VOD upload SDK's result of one finished file: the video id or image URL the
 * server gave it.
 */
public class VodUploadResult {
    private final String videoid;
    private final String imageUrl;

    public VodUploadResult(String videoid, String imageUrl) {
        this.videoid = videoid;
        this.imageUrl = imageUrl;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
