package com.telrivo.app.bean;

/**
 * The latest app version; only a forced update is offered.
 */
public class VersionBean {

    private boolean forceUpdate;
    private String updateContent;
    private String apkUrl;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
