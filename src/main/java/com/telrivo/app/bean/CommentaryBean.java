/*
 * Data holder for a top-level comment. It carries the comment text and id, the commenter's id,
 * name and photo, the time, the id of the published item, and a reply count. A display type marks
 * a normal or pinned comment. Author status is kept twice: as a boolean and as the int
 * commentSign. A separate counter, addReplyCount, starts at 0 and is kept apart from the reply
 * count.
 */
package com.telrivo.app.bean;

/**
 * 一级评论
 */

public class CommentaryBean {


    /**
     * Defaults to 0, a normal comment, unless it is set to 1.
     */
    private int datatype = 0;//0 普通评论 1 置顶评论

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    //评论内容
    private String commentContent;
    private String id;

    private String commUserPhoto;//头像
    private String commentUserId;    //会员用户ID(评论人)
    private String commentUserName;    //会员用户名称（评论人名称）
    private String commentTime;
    private String publishId;    //发布视频的ID
    private int replyCount;    //评论回复量
    //用来给评论用的
    private int addReplyCount = 0;

    /**
     * A boolean flag that is kept apart from commentSign; neither one is derived from the other in
     * this class.
     */
    private boolean isAuthor;//是否藏主发布

    /**
     * An int flag, 1 or 0, unlike the boolean isAuthor.
     */
    private int commentSign;//是否为作者评论（是返回1,否返回0）

    public String getCommUserPhoto() {
        return commUserPhoto;
    }

    public void setCommUserPhoto(String commUserPhoto) {
        this.commUserPhoto = commUserPhoto;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public int getAddReplyCount() {
        return addReplyCount;
    }

    public void setAddReplyCount(int addReplyCount) {
        this.addReplyCount = addReplyCount;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    /**
     * Following bean naming for booleans, the field isAuthor is exposed as the property author.
     */
    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public int getCommentSign() {
        return commentSign;
    }

    public void setCommentSign(int commentSign) {
        this.commentSign = commentSign;
    }

    /**
     * Defaults to false unless it is set.
     */
    private boolean isUserRelease; //是否为用户发布

    public boolean isUserRelease() {
        return isUserRelease;
    }

    public void setUserRelease(boolean userRelease) {
        isUserRelease = userRelease;
    }

}
