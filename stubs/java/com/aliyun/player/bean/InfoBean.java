package com.aliyun.player.bean;

/**
 * Stand-in for the player SDK's playback information event.
 */
public class InfoBean {
    private final InfoCode code;

    public InfoBean(InfoCode code) {
        this.code = code;
    }

    public InfoCode getCode() {
        return code;
    }
}
