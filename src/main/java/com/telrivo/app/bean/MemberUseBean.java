/*
 * Holds read-only profile values. gender is a primitive boolean, so an unset value reads false,
 * the not-female case. likeTotalCount likewise starts at 0.
 */
package com.telrivo.app.bean;

/**
 * A member's profile. gender true means female; birthday is "yyyy-MM-dd".
 */
public class MemberUseBean {

    private String photoUrl;
    private String memberNickname;
    private boolean gender;
    private String birthday;
    private int likeTotalCount;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public boolean isGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getLikeTotalCount() {
        return likeTotalCount;
    }
}
