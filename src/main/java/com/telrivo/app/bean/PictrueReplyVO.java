/*
 * Wraps a list of VideoReplyBean replies, named pictureReplyVos, with an int totalCount that is
 * set separately and is not taken from the list.
 */
package com.telrivo.app.bean;

import java.util.List;

public class PictrueReplyVO {
    private List<VideoReplyBean> pictureReplyVos;
    private int totalCount;

    public List<VideoReplyBean> getPictureReplyVos() {
        return pictureReplyVos;
    }

    public void setPictureReplyVos(List<VideoReplyBean> pictureReplyVos) {
        this.pictureReplyVos = pictureReplyVos;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
