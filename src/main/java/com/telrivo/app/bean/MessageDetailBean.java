package com.telrivo.app.bean;

/**
 * One push message. pushType 1 like, 2 favorite, 3 share, 4 comment, 5 follow, 9 PK result; publishType 0 video, else picture. businessId is the publish id (the PK record id for type 9).
 */
public class MessageDetailBean {

    private int publishType;
    private int pushType;
    private String memberNickname;
    private String photoUrl;
    private String content;
    private String createdTime;
    private String publishCoverUrl;
    private String businessId;
    private String businessUserId;

    public int getPublishType() {
        return publishType;
    }

    public int getPushType() {
        return pushType;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getPublishCoverUrl() {
        return publishCoverUrl;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessUserId() {
        return businessUserId;
    }
}
