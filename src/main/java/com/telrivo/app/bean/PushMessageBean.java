package com.telrivo.app.bean;

/**
 * One page of push messages.
 */
public class PushMessageBean {

    private MessageDataBean data;

    public MessageDataBean getData() {
        return data;
    }
}
