package com.mob;

/**
 * Stand-in for the Mob SDK core (share/sign-in and push): keeps the user's privacy consent.
 */
public class MobSDK {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }
}
