package com.aliyun.svideosdk.crop;

/**
 * Stand-in for the short-video SDK's crop/transcode tool.
 */
public interface AliyunICrop {
    void setCropParam(CropParam param);

    void setCropCallback(CropCallback callback);

    /** Starts on the tool's thread; 0 when started, negative when not. */
    int startCrop();

    void cancel();

    void dispose();
}
