package com.aliyun.player.source;

/**
 * Stand-in for the player SDK's source played from a URL or a local path.
 */
public class UrlSource {
    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
