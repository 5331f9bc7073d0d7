package com.telrivo.app.aliyun.editor.effects.control;

/**
 * Gives panels the editor player's position.
 */
public interface PlayerListener {
    /**
     * @return current play position on the video timeline, in milliseconds
     */
    long getCurrDuration();
}
