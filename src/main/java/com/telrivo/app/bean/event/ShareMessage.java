package com.telrivo.app.bean.event;

/**
 * EventBus message of the PK share / match flow: 152 carries the picked video, 178-180 the share
 * platform.
 */
public class ShareMessage {
    private int code;
    private Object object;

    public ShareMessage(int code) {
        this.code = code;
    }

    public ShareMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
