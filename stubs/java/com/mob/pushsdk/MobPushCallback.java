package com.mob.pushsdk;

/**
 * Stand-in for the push SDK's result callback.
 */
public interface MobPushCallback<T> {
    void onCallback(T data);
}
