package com.telrivo.app.bean;

import java.util.List;

/**
 * One page of a feedback conversation with the total message count.
 */
public class FeedBackDetailsBean {

    private List<FeedbackListDialogueBean> data;
    private int total;

    public List<FeedbackListDialogueBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
