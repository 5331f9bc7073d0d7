package com.alibaba.sdk.android.vod.upload.model;

import java.util.List;

/**
 * Stand-in for the VOD upload SDK's description of a file to upload (title, category, tags ...).
 */
public class VodInfo {
    private String title;
    private String desc;
    private Integer cateId;
    private String fileName;
    private String fileSize;
    private String coverUrl;
    private Boolean isProcess;
    private Boolean isShowWaterMark;
    private Integer priority;
    private List<String> tags;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCateId(Integer cateId) {
        this.cateId = cateId;
    }

    /**
     * Only the file name can be read back in this stub; the other fields have setters but no
     * getters.
     */
    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setIsProcess(Boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setIsShowWaterMark(Boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
