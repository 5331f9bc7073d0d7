/*
 * Holds one reply's id, text and time, its origin type, and the replier's id, name and photo.
 * Every field has a setter, so a reply can be built on the client field by field and listed beside
 * replies from the server.
 */
package com.telrivo.app.bean;

/**
 * A reply to a comment. dataType 1 marks a reply added locally, 0 one from the server.
 */
public class VideoReplyBean {

    /**
     * A reply built locally has null here until setId assigns a value.
     */
    private String id;
    private String replyContent;
    private String replyTime;
    /**
     * This is an int, so a freshly made object reads 0, the server case, until setDataType(1)
     * marks it as local.
     */
    private int dataType;
    private String replyUserId;
    private String replyUserName;
    private String replyPhoto;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getReplyPhoto() {
        return replyPhoto;
    }

    public void setReplyPhoto(String replyPhoto) {
        this.replyPhoto = replyPhoto;
    }
}
