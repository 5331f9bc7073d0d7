/*
 * Holds one feedback entry's id, status, title, body and last update time, all read-only.
 * feedbackStatus is an int, so an unset value is 0, which lies outside the 1..6 range.
 */
package com.telrivo.app.bean;

/**
 * One submitted feedback. feedbackStatus runs 1..6.
 */
public class IdeaContentBean {

    private String id;
    private int feedbackStatus;
    private String feedbackTitle;
    private String feedbackContent;
    private String lastUpdateTime;

    public String getId() {
        return id;
    }

    public int getFeedbackStatus() {
        return feedbackStatus;
    }

    public String getFeedbackTitle() {
        return feedbackTitle;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }
}
