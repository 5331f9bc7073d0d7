package com.telrivo.app.resp;

/**
 * A tag the user can pick.
 */
public class TagInfoResponse {

    private String id;
    private String tagName;

    public String getId() {
        return id;
    }

    public String getTagName() {
        return tagName;
    }
}
