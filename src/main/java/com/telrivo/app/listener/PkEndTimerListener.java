package com.telrivo.app.listener;

/**
 * Notified when the end timer completes.
 */
public interface PkEndTimerListener {

    void completed();
}
