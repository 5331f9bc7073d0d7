package com.telrivo.app.aliyun.editor.msg;

import org.greenrobot.eventbus.EventBus;

/**
 * Message bus between the editor's panels and the editor view, apart from the app's own bus.
 */
public class Dispatcher {
    private static final Dispatcher INSTANCE = new Dispatcher();
    private final EventBus mBus = EventBus.builder().logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false).build();

    public static Dispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (!mBus.isRegistered(subscriber)) {
            mBus.register(subscriber);
        }
    }

    public void unRegister(Object subscriber) {
        mBus.unregister(subscriber);
    }

    public void postMsg(Object msg) {
        mBus.post(msg);
    }
}
