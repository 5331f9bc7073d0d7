/*
 * Pairs a reason group's type string with its list of VideoFeedbackInfo reasons; both are
 * read-only and null when unset.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * One group of report / feedback reasons.
 */
public class VideoFeedbackBean {

    private String contentType;
    private List<VideoFeedbackInfo> contentList;

    public String getContentType() {
        return contentType;
    }

    public List<VideoFeedbackInfo> getContentList() {
        return contentList;
    }
}
