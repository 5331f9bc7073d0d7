package com.telrivo.app.bean;

import java.util.List;

/**
 * One page of a user's posts.
 */
public class DynamicResponse {

    private List<DynamicBean> data;

    public List<DynamicBean> getData() {
        return data;
    }
}
