package com.aliyun.svideosdk.common.struct.project;

import java.util.Objects;

/**
 * Stand-in for the short-video SDK's resource reference (a local path, with an optional id and
 * cloud URL); two sources are equal when all three match.
 */
public class Source {
    private String path;
    private String id;
    private String url;

    public Source() {
    }

    public Source(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setURL(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Source)) {
            return false;
        }
        Source other = (Source) o;
        return Objects.equals(path, other.path) && Objects.equals(id, other.id) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, id, url);
    }
}
