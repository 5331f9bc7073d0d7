package com.aliyun.svideosdk.common.struct.common;

/**
 * Stand-in for the short-video SDK's clip of an editing project: a source file, the part of it
 * used (ms) and how it is fitted to the frame.
 */
public abstract class AliyunClip {
    String source;
    long startTime;
    long endTime;
    VideoDisplayMode displayMode;

    public String getSource() {
        return source;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public VideoDisplayMode getDisplayMode() {
        return displayMode;
    }

    /** "video" or "image". */
    public abstract String getType();
}
