/*
 * Wraps a page of like rows. Each row holds the liker's photo and nickname, the liked content's
 * type and the like time, and none of these has a setter.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * A page of the users who liked a publish.
 */
public class MoreLikeBean {

    private List<AdminLikeVo> adminLikeVos;

    public List<AdminLikeVo> getAdminLikeVos() {
        return adminLikeVos;
    }

    /**
     * likeType 0 video, else picture.
     */
    public static class AdminLikeVo {
        private String photoUrl;
        private String likeUserNickname;
        /**
         * An unset value reads 0, the video case.
         */
        private int likeType;
        /**
         * The time is kept as the string received; nothing here parses it.
         */
        private String likeTime;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getLikeUserNickname() {
            return likeUserNickname;
        }

        public int getLikeType() {
            return likeType;
        }

        public String getLikeTime() {
            return likeTime;
        }
    }
}
