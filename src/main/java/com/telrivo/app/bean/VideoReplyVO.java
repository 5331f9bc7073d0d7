/*
 * Pairs a list of VideoReplyBean entries with an int totalCount through plain accessors.
 */
package com.telrivo.app.bean;

import java.util.List;

public class VideoReplyVO {
    private List<VideoReplyBean> videoReplyVos;
    /**
     * totalCount is kept apart from the list and is never checked against its size.
     */
    private int totalCount;

    public List<VideoReplyBean> getVideoReplyVos() {
        return videoReplyVos;
    }

    public void setVideoReplyVos(List<VideoReplyBean> videoReplyVos) {
        this.videoReplyVos = videoReplyVos;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
