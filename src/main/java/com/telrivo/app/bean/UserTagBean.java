package com.telrivo.app.bean;

/**
 * A tag chosen by a member.
 */
public class UserTagBean {

    private String tagName;

    public String getTagName() {
        return tagName;
    }
}
