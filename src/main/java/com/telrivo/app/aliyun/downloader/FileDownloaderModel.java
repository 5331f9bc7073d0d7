package com.telrivo.app.aliyun.downloader;

/**
 * A resource folder (e.g. an effect category): its path on disk, name and category id.
 */
public class FileDownloaderModel {
    private int id;
    private String name;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
