/*
 * Wraps one list of CommentaryBean comments with an int totalCount that is set on its own and may
 * differ from the list's size.
 */
package com.telrivo.app.bean;

import java.util.List;

public class VideoCommentVo {

    private List<CommentaryBean> videoCommentVos;
    private int totalCount;

    public List<CommentaryBean> getVideoCommentVos() {
        return videoCommentVos;
    }

    public void setVideoCommentVos(List<CommentaryBean> videoCommentVos) {
        this.videoCommentVos = videoCommentVos;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
