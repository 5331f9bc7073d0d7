package com.telrivo.app.bean;

import java.util.List;

/**
 * One page of the current user's likes.
 */
public class LikeListVo {

    private List<PraiseRespBean> likeVos;

    public List<PraiseRespBean> getLikeVos() {
        return likeVos;
    }
}
