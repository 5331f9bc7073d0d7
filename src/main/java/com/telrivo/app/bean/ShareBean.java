package com.telrivo.app.bean;

import com.telrivo.app.utils.OkHttpUtils;

/**
 * What is handed to a share platform: title line (nickName), text (title), image and the web page
 * of the shared content.
 */
public class ShareBean {

    private static final String SHARE_PAGE = "https://www.app.example/hybrid/share.html";

    private String nickName;
    private String title;
    private String imgUrl;
    private String publishUserId;
    private String shareUrl;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setPublishUserId(String publishUserId) {
        this.publishUserId = publishUserId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Builds the page address with the same query the app's deep link reads back: publishType
     * "0" video, "1" picture, "2" PK record; call after setPublishUserId.
     */
    public void setShareUrl(String id, String publishType) {
        this.shareUrl = OkHttpUtils.address(SHARE_PAGE) + "?publishType=" + publishType + "&id=" + id
                + "&publishUserId=" + (publishUserId == null ? "" : publishUserId);
    }
}
