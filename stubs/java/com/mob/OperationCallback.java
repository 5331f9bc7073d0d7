package com.mob;

/**
 * Stand-in for the Mob SDK's callback of an operation such as submitting the privacy consent.
 */
public interface OperationCallback<T> {
    void onComplete(T data);
}
