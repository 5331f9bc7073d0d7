/*
 * Wraps one page of CommentaryBean items; the getter returns the stored list, or null when it is
 * unset.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * One page of picture comments.
 */
public class PictureCommentVo {

    private List<CommentaryBean> pictureCommentVos;

    public List<CommentaryBean> getPictureCommentVos() {
        return pictureCommentVos;
    }
}
