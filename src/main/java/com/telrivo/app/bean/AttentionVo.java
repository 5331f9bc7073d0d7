package com.telrivo.app.bean;

import java.util.List;

/**
 * One page of the follow or fans list.
 */
public class AttentionVo {

    private List<AttentionBean> list;

    public List<AttentionBean> getList() {
        return list;
    }
}
