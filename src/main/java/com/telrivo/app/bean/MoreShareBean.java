/*
 * Wraps a page of share rows. Each row holds the sharer's photo and nickname, the shared content's
 * type and the share time, and none of these has a setter.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * A page of the users who shared a publish.
 */
public class MoreShareBean {

    private List<AdminShareVo> adminShareVos;

    public List<AdminShareVo> getAdminShareVos() {
        return adminShareVos;
    }

    /**
     * shareType 0 video, else picture.
     */
    public static class AdminShareVo {
        private String photoUrl;
        private String shareUserNickname;
        /**
         * An unset value reads 0, the video case.
         */
        private int shareType;
        /**
         * The time is kept as the string received; nothing here parses it.
         */
        private String shareTime;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getShareUserNickname() {
            return shareUserNickname;
        }

        public int getShareType() {
            return shareType;
        }

        public String getShareTime() {
            return shareTime;
        }
    }
}
