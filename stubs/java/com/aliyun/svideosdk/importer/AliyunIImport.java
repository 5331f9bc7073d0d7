package com.aliyun.svideosdk.importer;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;

/**
 * Stand-in for the short-video SDK's importer, which turns clips into an editing project.
 */
public interface AliyunIImport {
    void setVideoParam(AliyunVideoParam param);

    void addMediaClip(AliyunClip clip);

    /** Writes the project file and returns its path, or null when it cannot be written. */
    String generateProjectConfigure();

    void release();
}
