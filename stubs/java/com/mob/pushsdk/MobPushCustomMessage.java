package com.mob.pushsdk;

/**
 * Stand-in for the push SDK's custom (pass-through) message, which the app ignores.
 */
public class MobPushCustomMessage {
}
