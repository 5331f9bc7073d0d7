/*
 * Wraps a list of feedback history entries; it only has a getter.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * 意见反馈历史记录
 */

public class FeedBackListBean {

    private List<IdeaContentBean> data;

    public List<IdeaContentBean> getData() {
        return data;
    }

}
