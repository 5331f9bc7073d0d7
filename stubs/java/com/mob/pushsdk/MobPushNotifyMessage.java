package com.mob.pushsdk;

import java.util.HashMap;

/**
 * Stand-in for the push SDK's notification message: the extras the server attached.
 */
public class MobPushNotifyMessage {
    private final HashMap<String, String> extrasMap;

    public MobPushNotifyMessage(HashMap<String, String> extrasMap) {
        this.extrasMap = extrasMap;
    }

    public HashMap<String, String> getExtrasMap() {
        return extrasMap;
    }
}
