package com.mob.pushsdk;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push SDK: keeps the registered receivers and hands out this device's
 * registration id, made once and kept for the process.
 */
public class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static String registrationId;

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Stands in for the push service: the user taps a notification, and every receiver is told. */
    public static void openNotification(android.content.Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver receiver : receivers) {
            receiver.onNotifyMessageOpenedReceive(context, message);
        }
    }

    public static void getRegistrationId(MobPushCallback<String> callback) {
        String id;
        synchronized (MobPush.class) {
            if (registrationId == null) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
            }
            id = registrationId;
        }
        callback.onCallback(id);
    }
}
